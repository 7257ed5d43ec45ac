// Bridge: the LruCache of coil.memory.RealStrongMemoryCache
// (b = maxSize, c = size, f = map, g = lock; g(key) = get, k = put, l = safeSizeOf, n = trimToSize, c(...) = entryRemoved).
package imaging;

import java.util.Iterator;
import java.util.Map;

public class StrongCacheLru {
    public final Object g = new Object();
    public final imaging.LruCacheMap f = new imaging.LruCacheMap();
    public int b;
    public int c;
    /** the strong cache that owns this LruCache */
    public final Object h;

    public StrongCacheLru(int maxSize, Object owner) {
        this.b = maxSize;
        this.h = owner;
    }

    public Object g(Object key) {
        synchronized (g) {
            return f.a.get(key);
        }
    }

    public Object k(Object key, Object value) {
        Object previous;
        synchronized (g) {
            c += l(key, value);
            previous = f.a.put(key, value);
            if (previous != null) {
                c -= l(key, previous);
            }
        }
        if (previous != null) {
            c(key, previous, value);
        }
        n(b);
        return previous;
    }

    public int l(Object key, Object value) {
        return value instanceof StrongCacheValue ? ((StrongCacheValue) value).c : 1;
    }

    /** entryRemoved: a dropped entry only releases its bitmap reference */
    public void c(Object key, Object oldValue, Object newValue) {
    }

    public void n(int maxSize) {
        while (true) {
            Object key;
            Object value;
            synchronized (g) {
                if (c <= maxSize || f.a.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<Object, Object>> iterator = f.a.entrySet().iterator();
                Map.Entry<Object, Object> eldest = iterator.next();
                key = eldest.getKey();
                value = eldest.getValue();
                iterator.remove();
                c -= l(key, value);
            }
            c(key, value, null);
        }
    }
}
