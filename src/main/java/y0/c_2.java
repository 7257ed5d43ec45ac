// Bridge: coil.memory.RealMemoryCache (a = strong cache, b = weak cache).
package y0;

public final class c_2 {
    public final g_2 a;
    public final J.j_2 b;

    public c_2(g_2 strongMemoryCache, J.j_2 weakMemoryCache) {
        this.a = strongMemoryCache;
        this.b = weakMemoryCache;
    }
}
