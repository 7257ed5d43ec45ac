// Bridge: androidx.appcompat.app.AlertController.AlertParams (title, message).
package compat;

public final class AlertParams {
    public CharSequence d;
    public CharSequence f;
}
