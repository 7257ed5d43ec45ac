// Bridge: appcompat TooltipCompat.Api26Impl.setTooltipText (== View.setTooltipText).
package app.callbacks;

import android.view.View;

public final class TooltipCompat {
    private TooltipCompat() {
    }

    /**
     * Passing null clears the tooltip. View.setTooltipText exists only from API level 26.
     */
    public static void a(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
