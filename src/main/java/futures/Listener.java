// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Listener (type only).
package futures;

public final class Listener {
    public Listener next;
}
