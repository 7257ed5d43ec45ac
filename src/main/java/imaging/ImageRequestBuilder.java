// Bridge: coil.request.ImageRequest.Builder (it writes the data and listener fields).
package imaging;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class ImageRequestBuilder {
    public final ImageRequest.Builder builder;
    /**
     * data and listener are plain fields that are read only in build(), so they can be set in any
     * order before it.
     */
    public Object data;
    public ImageRequest.Listener listener;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public final ImageRequestBuilder target(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    public final ImageRequestBuilder applyDefaults() {
        // Only crossfade is switched on, with coil's default duration.
        builder.crossfade(true);
        return this;
    }

    public final ImageRequest build() {
        // data and listener are applied last, so they override any data or listener set earlier on
        // builder. Each call of build() makes a new request from the current values.
        return builder.data(data).listener(listener).build();
    }
}
