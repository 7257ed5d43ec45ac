// Bridge: androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper.
package compat;

import android.content.Context;
import android.view.ActionMode;

import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeCallbackWrapper {
    /** mWrappedCallback */
    public final ActionMode.Callback a;
    /** mContext */
    public final Context b;
    /** mMenus */
    public final collection.SimpleArrayMap d = new collection.SimpleArrayMap(0);

    /**
     * The context is kept for building the framework wrappers in g.
     */
    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.b = context;
        this.a = callback;
    }

    /** getActionModeWrapper */
    public ActionMode g(androidx.appcompat.view.ActionMode mode) {
        // Wraps the support action mode as a framework ActionMode for the callback; a new wrapper
        // is built on every call, so calls for the same mode return different objects.
        return new SupportActionModeWrapper(b, mode);
    }
}
