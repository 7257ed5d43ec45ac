// Bridge: coil.util's DEFAULT_BITMAP_CONFIG.
package E0;

import android.graphics.Bitmap;

public final class f_2 {
    public static final Bitmap.Config a = Bitmap.Config.ARGB_8888;

    private f_2() {
    }
}
