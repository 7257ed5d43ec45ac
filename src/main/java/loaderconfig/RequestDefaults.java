// Bridge: coil.request.DefaultRequestOptions (defaults only).
package loaderconfig;

public final class RequestDefaults {
}
