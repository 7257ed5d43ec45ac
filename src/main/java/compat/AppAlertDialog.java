// Bridge: androidx.appcompat.app.AlertDialog.
package compat;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AppAlertDialog {
    public final AlertDialog dialog;

    public AppAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Set this before show(), since the show callback fires once the dialog is displayed.
     */
    public final void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public final void show() {
        dialog.show();
    }

    /**
     * Views from the dialog's layout, such as its buttons, exist only after show() has created the
     * content, so call this after show.
     */
    public final View findViewById(int id) {
        return dialog.findViewById(id);
    }
}
