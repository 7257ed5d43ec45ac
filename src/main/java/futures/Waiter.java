// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Waiter (type only).
package futures;

public final class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;
}
