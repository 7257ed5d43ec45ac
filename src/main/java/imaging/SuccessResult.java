// Bridge: coil.request.SuccessResult (7 of its fields).
package imaging;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class SuccessResult {
    public final Drawable drawable;
    public final ImageRequest request;
    /**
     * dataSource tells where coil got the image, such as memory, disk or network.
     */
    public final DataSource dataSource;
    public final imaging.MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, ImageRequest request, DataSource dataSource, imaging.MemoryCacheKey memoryCacheKey, String diskCacheKey,
            boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        // A plain holder filled once in the constructor. Every field is final, and none is checked
        // for null, so either cache key may arrive empty.
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
