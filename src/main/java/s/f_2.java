// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Waiter under the name the decompiled code uses (type only).
package s;

public final class f_2 {
    public volatile Thread thread;
    public volatile f_2 next;
}
