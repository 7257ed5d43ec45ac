// Bridge: coil.util.ImageLoaderOptions under the name the decompiled code uses (defaults only).
package loaderoptions;

public final class LoaderOptions {
}
