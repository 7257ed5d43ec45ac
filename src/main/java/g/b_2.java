// Bridge: androidx.appcompat.app.AlertController.AlertParams (title, message).
package g;

public final class b_2 {
    public CharSequence d;
    public CharSequence f;
}
