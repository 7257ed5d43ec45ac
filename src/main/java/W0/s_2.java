// Bridge: com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener (e = onApplyWindowInsets).
package W0;

import android.view.View;

public interface s_2 {
    M.x0_2 e(View view, M.x0_2 insets, t_2 initialPadding);
}
