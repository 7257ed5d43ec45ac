// Bridge: androidx.appcompat.app.AlertController.AlertParams (title, message) under the name the decompiled code uses.
package g;

public final class b_2 {
    public CharSequence d;
    public CharSequence f;
}
