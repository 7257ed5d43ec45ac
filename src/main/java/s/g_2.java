// Bridge: androidx.concurrent.futures.AbstractResolvableFuture (type only).
package s;

public class g_2 {
    public volatile Object value;
    public volatile c_2 listeners;
    public volatile f_2 waiters;
}
