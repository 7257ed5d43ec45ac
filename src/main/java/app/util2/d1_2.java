// Bridge: appcompat TooltipCompat.Api26Impl.setTooltipText (== View.setTooltipText).
package app.util2;

import android.view.View;

public final class d1_2 {
    private d1_2() {
    }

    public static void a(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
