/*
 * Recomputes a view's padding each time insets are dispatched, using base values fixed at
 * construction in left, top, right, bottom order.
 */
package app.async;

import compat.WindowInsetsCompat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Pads the view by its base padding plus the system insets
public final class InsetsPaddingListener implements compat.OnApplyWindowInsetsListener {
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    public InsetsPaddingListener(int i, int i2, int i3, int i4) {
        this.paddingLeft = i;
        this.paddingTop = i2;
        this.paddingRight = i3;
        this.paddingBottom = i4;
    }

    @Override
    public final WindowInsetsCompat k(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        compat.Insets systemInsets = insets.a.f(655);
        Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
        // The insets are added to the stored base and not to the view's current padding, so
        // repeated dispatches do not pile up: a base top of 8 with an inset top of 24 gives 32
        // every time.
        view.setPadding(this.paddingLeft + systemInsets.a, this.paddingTop + systemInsets.b, this.paddingRight + systemInsets.c, this.paddingBottom + systemInsets.d);
        return WindowInsetsCompat.b;
    }
}
