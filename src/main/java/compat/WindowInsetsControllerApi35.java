// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl35 (window set by the caller).
package compat;

import android.view.WindowInsetsController;

public final class WindowInsetsControllerApi35 extends WindowInsetsControllerBase {
    public final WindowInsetsController insetsController;

    public WindowInsetsControllerApi35(WindowInsetsController insetsController, ViewAction action) {
        // Starts with window null, as in the API 30 variant; assign window before calling the
        // light-bar setters, since each builds its controller from it.
        super(null, action);
        this.insetsController = insetsController;
    }
}
