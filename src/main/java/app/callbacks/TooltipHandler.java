// Bridge: appcompat TooltipCompatHandler (k = pending, l = active handler,
// b = setPendingHandler, a = anchor view, a() = hide); the tooltip itself is shown through TooltipCompat.
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class TooltipHandler {
    public static TooltipHandler k;
    public static TooltipHandler l;
    public final View a;

    public TooltipHandler(View anchor, CharSequence tooltipText) {
        this.a = anchor;
        TooltipCompat.setTooltipText(anchor, tooltipText);
    }

    public static void b(TooltipHandler handler) {
        k = handler;
    }

    public final void a() {
        if (l == this) {
            l = null;
        }
        TooltipCompat.setTooltipText(a, null);
    }
}
