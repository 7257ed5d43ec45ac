// Bridge: appcompat TooltipCompatHandler (k = pending, l = active handler,
// b = setPendingHandler, a = anchor view, a() = hide); the tooltip itself is shown through TooltipCompat.
package app.util2;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class f1_2 {
    public static f1_2 k;
    public static f1_2 l;
    public final View a;

    public f1_2(View anchor, CharSequence tooltipText) {
        this.a = anchor;
        TooltipCompat.setTooltipText(anchor, tooltipText);
    }

    public static void b(f1_2 handler) {
        k = handler;
    }

    public final void a() {
        if (l == this) {
            l = null;
        }
        TooltipCompat.setTooltipText(a, null);
    }
}
