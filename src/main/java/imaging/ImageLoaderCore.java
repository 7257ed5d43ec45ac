// Bridge: coil.RealImageLoader; loader is the real coil ImageLoader built from the lazies.
package imaging;

import android.content.Context;

import app.util.result.SynchronizedLazy;
import coil.ImageLoader;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import okhttp3.OkHttpClient;

public final class ImageLoaderCore {
    public final Context context;
    public final RequestDefaults defaults;
    /**
     * These lazies are handed to the coil loader built below. Each one is read only when coil
     * first asks for that component.
     */
    public final SynchronizedLazy memoryCacheLazy;
    public final SynchronizedLazy diskCacheLazy;
    public final SynchronizedLazy callFactoryLazy;
    public final ComponentConfig components;
    public final LoaderOptions options;
    public final ImageLoader loader;

    public ImageLoaderCore(Context context, RequestDefaults defaults, SynchronizedLazy memoryCacheLazy,
            SynchronizedLazy diskCacheLazy, SynchronizedLazy callFactoryLazy, ComponentConfig components,
            LoaderOptions options) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.callFactoryLazy = callFactoryLazy;
        this.components = components;
        this.options = options;
        // Each lambda delays getValue() until coil first needs the component, so no memory cache,
        // disk cache or OkHttpClient is created while this constructor runs. A lazy that holds the
        // wrong type fails with ClassCastException only at that moment.
        this.loader = new ImageLoader.Builder(context)
                .memoryCache(() -> (MemoryCache) memoryCacheLazy.getValue())
                .diskCache(() -> (DiskCache) diskCacheLazy.getValue())
                .okHttpClient(() -> (OkHttpClient) callFactoryLazy.getValue())
                .build();
    }
}
