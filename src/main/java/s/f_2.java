// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Waiter (type only).
package s;

public final class f_2 {
    public volatile Thread thread;
    public volatile f_2 next;
}
