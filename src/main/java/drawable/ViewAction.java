// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat(view) under the name the decompiled code uses (kind = R8 merged-class id).
package drawable;

import android.view.View;

public final class ViewAction {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
