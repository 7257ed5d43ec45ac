// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat(view) (kind = merged-class id).
package compat;

import android.view.View;

public final class ViewAction {
    /**
     * WindowInsetsControllerBase uses this view, when an action is given, in place of the window's
     * decor view.
     */
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
