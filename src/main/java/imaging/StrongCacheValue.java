// Bridge: coil.memory.RealStrongMemoryCache.InternalValue (a = bitmap, b = extras, c = size).
package imaging;

import android.graphics.Bitmap;

import java.util.Map;

public final class StrongCacheValue {
    public final Bitmap a;
    public final Map<String, Object> b;
    public final int c;

    public StrongCacheValue(Bitmap bitmap, Map<String, Object> extras, int size) {
        this.a = bitmap;
        this.b = extras;
        // StrongCacheLru.l reads c as this entry's weight against the size limit. With c = 0,
        // adding the entry never raises the total.
        this.c = size;
    }
}
