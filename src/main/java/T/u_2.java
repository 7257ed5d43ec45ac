// Bridge: androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper.
package T;

import android.content.Context;
import android.view.ActionMode;

import androidx.appcompat.view.SupportActionModeWrapper;

public class u_2 {
    /** mWrappedCallback */
    public final ActionMode.Callback a;
    /** mContext */
    public final Context b;
    /** mMenus */
    public final q.j_2 d = new q.j_2(0);

    public u_2(Context context, ActionMode.Callback callback) {
        this.b = context;
        this.a = callback;
    }

    /** getActionModeWrapper */
    public ActionMode g(j.a_2 mode) {
        return new SupportActionModeWrapper(b, mode);
    }
}
