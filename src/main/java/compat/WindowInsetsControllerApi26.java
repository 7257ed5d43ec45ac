// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26.
package compat;

import android.view.Window;

public final class WindowInsetsControllerApi26 extends WindowInsetsControllerBase {
    /**
     * Needs a non-null window: with action null, controller() falls back to that window's decor
     * view.
     */
    public WindowInsetsControllerApi26(Window window, ViewAction action) {
        super(window, action);
    }
}
