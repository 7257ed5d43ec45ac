// Bridge: coil.memory.StrongMemoryCache under the name the decompiled code uses (c = trimMemory, h = set, l = get).
package y0;

import android.graphics.Bitmap;

import java.util.Map;

public interface g_2 {
    default void c(int level) {
    }

    void h(a_2 key, Bitmap bitmap, Map<String, Object> extras);

    b_2 l(a_2 key);
}
