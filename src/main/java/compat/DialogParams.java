// Bridge: androidx.appcompat.app.AlertController.AlertParams (title, message, cancelable) under the name the decompiled code uses.
package compat;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
}
