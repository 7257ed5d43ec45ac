// Bridge: coil.request.SuccessResult (7 of its fields).
package A0;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class s_2 {
    public final Drawable drawable;
    public final j_2 request;
    public final DataSource dataSource;
    public final y0.a_2 memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public s_2(Drawable drawable, j_2 request, DataSource dataSource, y0.a_2 memoryCacheKey, String diskCacheKey,
            boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
