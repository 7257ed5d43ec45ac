// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Listener (type only).
package s;

public final class c_2 {
    public c_2 next;
}
