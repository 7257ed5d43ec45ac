// Bridge: merged static holder: x = coil's getAllocationByteCountCompat(Bitmap), X = kotlin.math.roundToInt(Float).
package imaging;

import android.graphics.Bitmap;

public final class BitmapSizes {
    private BitmapSizes() {
    }

    public static int x(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception ignored) {
                // fall through to the row-bytes estimate, as coil does
            }
        }
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static int X(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
