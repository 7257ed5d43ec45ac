// Bridge: coil.ImageLoader.Builder (options, applicationContext, defaults).
package imaging;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Object context;
    public final Object options = new LoaderOptions();
    public final Object defaults = new RequestDefaults();

    public ImageLoaderBuilder(Context context) {
        // Keeps the application context rather than the given one, so an activity passed in is not
        // held by the builder beyond its lifetime.
        this.context = context.getApplicationContext();
    }
}
