// Bridge: coil.memory.RealWeakMemoryCache.InternalValue (b = bitmap reference, c = extras, d = size).
package imaging;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheValue {
    /**
     * Keeps the identity hash code the caller passes in. It can be compared without touching the
     * bitmap.
     */
    public final int a;
    /**
     * Only a weak reference is kept, so the bitmap can be collected once nothing else holds it.
     * After that b.get() returns null and the entry has to be treated as gone.
     */
    public final WeakReference<Bitmap> b;
    public final Map<String, Object> c;
    public final int d;

    public WeakCacheValue(int identityHashCode, WeakReference<Bitmap> bitmap, Map<String, Object> extras, int size) {
        this.a = identityHashCode;
        this.b = bitmap;
        this.c = extras;
        this.d = size;
    }
}
