// Bridge: androidx.core.view.OnApplyWindowInsetsListener (k = onApplyWindowInsets).
package compat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface OnApplyWindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
    compat.WindowInsetsCompat k(View view, compat.WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Wraps the incoming insets, calls k and unwraps its result, so implementers write only k;
        // k must not return null, or the unwrap throws.
        return k(view, new compat.WindowInsetsCompat(insets)).insets;
    }
}
