// Bridge: coil.intercept.RealInterceptorChain (g = isPlaceholderCached).
package v0;

public final class j_2 {
    public final boolean g;

    public j_2(boolean isPlaceholderCached) {
        this.g = isPlaceholderCached;
    }
}
