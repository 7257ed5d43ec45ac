// Bridge: coil.memory.RealStrongMemoryCache.InternalValue (a = bitmap, b = extras, c = size).
package y0;

import android.graphics.Bitmap;

import java.util.Map;

public final class d_2 {
    public final Bitmap a;
    public final Map<String, Object> b;
    public final int c;

    public d_2(Bitmap bitmap, Map<String, Object> extras, int size) {
        this.a = bitmap;
        this.b = extras;
        this.c = size;
    }
}
