// Bridge: coil.request.ImageRequest.Builder (the code writes its data and listener fields).
package A0;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class h {
    public final ImageRequest.Builder builder;
    /** data. */
    public Object c;
    /** listener. */
    public ImageRequest.Listener e;

    public h(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    /** target(ImageView). */
    public final h c(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    /** crossfade(true). */
    public final h b() {
        builder.crossfade(true);
        return this;
    }

    /** build(). */
    public final ImageRequest a() {
        return builder.data(c).listener(e).build();
    }
}
