// Bridge: com.google.android.material.dialog.MaterialAlertDialogBuilder.
package T0;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class b_2 extends MaterialAlertDialogBuilder {
    /** The builder's params: d = title, f = message; applied in f(). */
    public final g.b_2 b = new g.b_2();

    public b_2(Context context) {
        super(context);
    }

    public final b_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final b_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final AlertDialog f() {
        setTitle(b.d);
        setMessage(b.f);
        return show();
    }
}
