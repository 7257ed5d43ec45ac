// Bridge: coil.util Requests.allowInexactSize (a request without a size resolver of its own may be inexact).
package imaging;

public final class Requests {
    private Requests() {
    }

    public static boolean a(imaging.ImageRequest request) {
        return request.g == null;
    }
}
