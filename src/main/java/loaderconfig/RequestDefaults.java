// Bridge: coil.request.DefaultRequestOptions under the name the decompiled code uses (defaults only).
package loaderconfig;

public final class RequestDefaults {
}
