// Bridge: androidx.cardview.widget.CardView's shadow-padding delegate
// (c = mContentPadding, d = mShadowBounds, a = the view's own setPadding).
package p;

import android.graphics.Rect;
import android.view.View;

public class a_2 {
    public final Rect c = new Rect();
    public final Rect d = new Rect();
    public final View e;

    public a_2(View card) {
        this.e = card;
    }

    public static void a(a_2 delegate, int left, int top, int right, int bottom) {
        delegate.e.setPadding(left, top, right, bottom);
    }
}
