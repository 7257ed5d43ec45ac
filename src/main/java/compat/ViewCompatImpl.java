// Bridge: androidx.core.view.ViewCompat (getElevation, setOnApplyWindowInsetsListener).
package compat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public final class ViewCompatImpl {
    private ViewCompatImpl() {
    }

    /**
     * Reads elevation through androidx, which gives 0 on API levels without view elevation.
     */
    public static float getElevation(View view) {
        return androidx.core.view.ViewCompat.getElevation(view);
    }

    /**
     * A view keeps one such listener; passing null removes the current one.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
