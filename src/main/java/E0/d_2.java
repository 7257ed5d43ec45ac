// Bridge: coil.util Requests.allowInexactSize (a request without a size resolver of its own may be inexact).
package E0;

public final class d_2 {
    private d_2() {
    }

    public static boolean a(A0.j_2 request) {
        return request.g == null;
    }
}
