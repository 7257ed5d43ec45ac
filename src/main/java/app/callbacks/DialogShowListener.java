// App listener (merged lambda): makes the privacy dialog's links clickable once it is shown.
package app.callbacks;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import compat.AppAlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;

    public DialogShowListener(AppAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
