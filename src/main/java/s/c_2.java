// Bridge: androidx.concurrent.futures.AbstractResolvableFuture.Listener under the name the decompiled code uses (type only).
package s;

public final class c_2 {
    public c_2 next;
}
