// Bridge: androidx.core.view.ViewCompat.requestApplyInsets.
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsRequester {
    private InsetsRequester() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
