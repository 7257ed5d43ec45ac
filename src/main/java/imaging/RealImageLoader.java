// Bridge: coil.ImageLoader (as RealImageLoader) (b = enqueue; c = the memory-cache lazy,
// g = components with c = keyers). This app's loader keeps no cache of that shape, so c holds null and g no keyers.
package imaging;

import java.util.ArrayList;
import java.util.List;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RealImageLoader {
    public final ImageLoader loader;
    public final Lazy c = LazyKt.lazyOf(null);
    public final Components g = new Components();

    public RealImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public final Disposable b(ImageRequest request) {
        return loader.enqueue(request);
    }

    /** coil.ComponentRegistry: c = keyers (pairs of keyer and data class). */
    public static final class Components {
        public final List c = new ArrayList();
    }
}
