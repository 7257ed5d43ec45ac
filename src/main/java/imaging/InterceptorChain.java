// Bridge: coil.intercept.RealInterceptorChain (g = isPlaceholderCached).
package imaging;

public final class InterceptorChain {
    public final boolean g;

    public InterceptorChain(boolean isPlaceholderCached) {
        // Set once, so g keeps the given value for the chain's whole life.
        this.g = isPlaceholderCached;
    }
}
