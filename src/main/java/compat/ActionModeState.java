// Bridge: androidx.appcompat.app.AppCompatDelegateImpl's action-mode state
// (w = mActionModePopup, window = mWindow, x = mShowActionModePopup, v = mActionModeView, y = mFadeAnim, u = mActionMode, A = mSubDecor).
package compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public class ActionModeState {
    public PopupWindow w;
    public Window window;
    public Runnable x;
    public View v;
    public compat.ViewAnimations.Anim y;
    public Object u;
    public ViewGroup A;

    /** updateBackInvokedCallbackState: no back callback is registered for action modes here. */
    public void H() {
    }
}
