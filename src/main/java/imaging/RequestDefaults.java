// Bridge: coil.request.DefaultRequestOptions (defaults only).
package imaging;

public final class RequestDefaults {
}
