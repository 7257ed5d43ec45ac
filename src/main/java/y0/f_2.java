// Bridge: coil.memory.RealWeakMemoryCache.InternalValue (b = bitmap reference, c = extras, d = size).
package y0;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class f_2 {
    public final int a;
    public final WeakReference<Bitmap> b;
    public final Map<String, Object> c;
    public final int d;

    public f_2(int identityHashCode, WeakReference<Bitmap> bitmap, Map<String, Object> extras, int size) {
        this.a = identityHashCode;
        this.b = bitmap;
        this.c = extras;
        this.d = size;
    }
}
