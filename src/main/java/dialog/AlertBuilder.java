// Bridge: androidx.appcompat.app.AlertDialog.Builder (MaterialAlertDialogBuilder).
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import compat.AppAlertDialog;
import compat.DialogParams;

public final class AlertBuilder {
    /**
     * Buttons go into this builder at once, but title, message and cancelable reach it only in
     * create().
     */
    public final MaterialAlertDialogBuilder builder;
    /** The builder's params, applied in create(). */
    public final DialogParams params = new DialogParams();

    public AlertBuilder(Context context) {
        this.builder = new MaterialAlertDialogBuilder(context);
    }

    /**
     * Forwards straight to the Material builder. A second call replaces the earlier negative
     * button. Returns this, so calls can be chained.
     */
    public final AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public final AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public final AppAlertDialog create() {
        // Params are copied only here, so changes made to params after create() do not reach the
        // dialog already built.
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setCancelable(params.cancelable);
        // builder.create() builds the dialog without showing it, and the result is wrapped in
        // AppAlertDialog.
        return new AppAlertDialog(builder.create());
    }
}
