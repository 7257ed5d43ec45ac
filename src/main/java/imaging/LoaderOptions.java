// Bridge: coil.util.ImageLoaderOptions (defaults only).
package imaging;

public final class LoaderOptions {
}
