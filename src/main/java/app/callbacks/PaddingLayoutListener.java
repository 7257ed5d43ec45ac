// App listener (merged lambda, kind 2): once laid out, caps the legal text column at 640dp by centring it with horizontal padding.
package app.callbacks;

import android.view.View;

import kotlin.math.MathKt;

public final class PaddingLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public PaddingLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        int maxWidth = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * 640.0f);
        int horizontalPadding = Math.max(view.getPaddingLeft(), (view.getWidth() - maxWidth) / 2);
        view.setPadding(horizontalPadding, view.getPaddingTop(), horizontalPadding, view.getPaddingBottom());
    }
}
