// Bridge: coil.util's DEFAULT_BITMAP_CONFIG.
package imaging;

import android.graphics.Bitmap;

public final class BitmapConfigs {
    /**
     * ARGB_8888 stores 4 bytes per pixel, so a 100 x 100 bitmap takes 40,000 bytes.
     */
    public static final Bitmap.Config a = Bitmap.Config.ARGB_8888;

    private BitmapConfigs() {
    }
}
