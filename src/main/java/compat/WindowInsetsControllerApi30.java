// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30 (window set by the caller).
package compat;

import android.view.WindowInsetsController;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerBase {
    public final WindowInsetsController insetsController;

    public WindowInsetsControllerApi30(WindowInsetsController insetsController, ViewAction action) {
        // Passes no window; the caller must assign window before setLightStatusBars or
        // setLightNavigationBars, which build a controller from it.
        super(null, action);
        this.insetsController = insetsController;
    }
}
