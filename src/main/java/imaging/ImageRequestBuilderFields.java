// Bridge: coil.request.ImageRequest.Builder (the code writes its data and listener fields).
package imaging;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class ImageRequestBuilderFields {
    /**
     * Every method forwards to this one coil builder, so calls on one instance add up to a single
     * request.
     */
    public final ImageRequest.Builder builder;
    /** data. */
    public Object c;
    /** listener. */
    public ImageRequest.Listener e;

    public ImageRequestBuilderFields(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    /** target(ImageView). */
    public final ImageRequestBuilderFields c(ImageView imageView) {
        // When no explicit size is set, coil then sizes the request from imageView.
        builder.target(imageView);
        return this;
    }

    /** crossfade(true). */
    public final ImageRequestBuilderFields b() {
        builder.crossfade(true);
        return this;
    }

    /** build(). */
    public final ImageRequest a() {
        // c and e are applied only here, so setting them after a() has no effect on a request
        // already built. a() can be called again to build another request.
        return builder.data(c).listener(e).build();
    }
}
