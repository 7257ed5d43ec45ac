// Bridge: coil.memory.StrongMemoryCache (c = trimMemory, h = set, l = get).
package y0;

import android.graphics.Bitmap;

import java.util.Map;

public interface g_2 {
    default void c(int level) {
    }

    void h(a_2 key, Bitmap bitmap, Map<String, Object> extras);

    b_2 l(a_2 key);
}
