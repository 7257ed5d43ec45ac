// Bridge: androidx.appcompat.app.AlertController.AlertParams (title, message, cancelable).
package compat;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
}
