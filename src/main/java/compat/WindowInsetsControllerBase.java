// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl; works through WindowInsetsControllerCompat.
package compat;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class WindowInsetsControllerBase {
    /**
     * Not final, so subclasses built without a window can have one assigned afterwards.
     */
    public Window window;
    public final ViewAction action;

    protected WindowInsetsControllerBase(Window window, ViewAction action) {
        this.window = window;
        this.action = action;
    }

    /**
     * false lets content draw behind the system bars, so views must then apply the insets
     * themselves.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    private WindowInsetsControllerCompat controller() {
        // Prefers the action's view, else the window's decor view; a new
        // WindowInsetsControllerCompat is built per call, so nothing is cached between setter
        // calls.
        View view = action == null ? window.getDecorView() : action.view;
        return new WindowInsetsControllerCompat(window, view);
    }

    public void setLightStatusBars(boolean light) {
        // true asks for dark status-bar icons, suited to a light background.
        controller().setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        controller().setAppearanceLightNavigationBars(light);
    }
}
