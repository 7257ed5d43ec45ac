// Bridge: com.google.android.material.dialog.MaterialAlertDialogBuilder.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MaterialDialogBuilder extends MaterialAlertDialogBuilder {
    /** The builder's params: d = title, f = message; applied in f(). */
    public final compat.AlertParams b = new compat.AlertParams();

    public MaterialDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Sets the negative button and returns this for chaining. h does the same for the positive
     * button.
     */
    public final MaterialDialogBuilder g(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final MaterialDialogBuilder h(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final AlertDialog f() {
        // Title and message are read from b only at this point, so they must be set in b before
        // f() runs. Changes made later are lost.
        setTitle(b.d);
        setMessage(b.f);
        // show() both creates and displays the dialog, so f() must run on the main thread with a
        // context that can host a window. Each call builds a new dialog.
        return show();
    }
}
