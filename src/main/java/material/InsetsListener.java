// Bridge: com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener (e = onApplyWindowInsets).
package material;

import android.view.View;

/**
 * Receives a view, its insets and the padding it started with, and returns the insets to pass on.
 */
public interface InsetsListener {
    compat.WindowInsetsCompat e(View view, compat.WindowInsetsCompat insets, RelativePadding initialPadding);
}
