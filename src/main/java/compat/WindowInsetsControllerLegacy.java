// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20.
package compat;

import android.view.Window;

public final class WindowInsetsControllerLegacy extends WindowInsetsControllerBase {
    /**
     * Needs a window when action is null, since controller() then takes its decor view.
     */
    public WindowInsetsControllerLegacy(Window window, ViewAction action) {
        super(window, action);
    }
}
