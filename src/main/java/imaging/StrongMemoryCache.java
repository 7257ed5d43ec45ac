// Bridge: coil.memory.StrongMemoryCache (c = trimMemory, h = set, l = get).
package imaging;

import android.graphics.Bitmap;

import java.util.Map;

public interface StrongMemoryCache {
    default void c(int level) {
    }

    void h(MemoryCacheKey key, Bitmap bitmap, Map<String, Object> extras);

    MemoryCacheValue l(MemoryCacheKey key);
}
