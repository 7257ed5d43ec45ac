// Bridge: androidx.core.view.OnApplyWindowInsetsListener (k = onApplyWindowInsets).
package M;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface r_2 extends OnApplyWindowInsetsListener {
    x0_2 k(View view, x0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return k(view, new x0_2(insets)).insets;
    }
}
