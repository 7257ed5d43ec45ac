// Bridge: coil.memory.MemoryCache.Value (a = bitmap, b = extras).
package imaging;

import android.graphics.Bitmap;

import java.util.Map;

public final class MemoryCacheValue {
    public final Bitmap a;
    public final Map<String, Object> b;

    public MemoryCacheValue(Bitmap bitmap, Map<String, Object> extras) {
        this.a = bitmap;
        // Keeps the bitmap and extras as given. The fields are final, but the map is not copied
        // and can still change.
        this.b = extras;
    }
}
