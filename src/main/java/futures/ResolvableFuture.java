// Bridge: androidx.concurrent.futures.AbstractResolvableFuture (type only).
package futures;

public class ResolvableFuture {
    /**
     * The three fields are volatile, so a write by one thread is seen by readers on other threads
     * without a lock.
     */
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
