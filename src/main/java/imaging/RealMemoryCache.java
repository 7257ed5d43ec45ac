// Bridge: coil.memory.RealMemoryCache (a = strong cache, b = weak cache).
package imaging;

public final class RealMemoryCache {
    public final StrongMemoryCache a;
    public final imaging.WeakMemoryCache b;

    public RealMemoryCache(StrongMemoryCache strongMemoryCache, imaging.WeakMemoryCache weakMemoryCache) {
        this.a = strongMemoryCache;
        this.b = weakMemoryCache;
    }
}
