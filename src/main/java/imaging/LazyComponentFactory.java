// Bridge: coil ImageLoader.Builder build lambdas (kind 0 = memory cache, 1 = disk cache).
package imaging;

import android.content.Context;

import java.io.File;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;

public final class LazyComponentFactory implements Function0 {
    public final ImageLoaderBuilder builder;
    public final int kind;

    public LazyComponentFactory(ImageLoaderBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Reads the builder's context on every call. ImageLoaderBuilder stored this as the
        // application context.
        Context context = (Context) builder.context;
        // Only 0 selects the memory cache. Every other kind, not just 1, builds the disk cache.
        if (kind == 0) {
            return new MemoryCache.Builder(context).build();
        }
        // Each call builds a new disk cache object in the image_cache folder under
        // context.getCacheDir().
        return new DiskCache.Builder().directory(new File(context.getCacheDir(), "image_cache")).build();
    }
}
