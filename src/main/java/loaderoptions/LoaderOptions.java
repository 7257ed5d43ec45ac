// Bridge: coil.util.ImageLoaderOptions (defaults only).
package loaderoptions;

public final class LoaderOptions {
}
