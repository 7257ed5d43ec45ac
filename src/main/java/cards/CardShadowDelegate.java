// Bridge: androidx.cardview.widget.CardView's shadow-padding delegate
// (c = mContentPadding, d = mShadowBounds, a = the view's own setPadding).
package cards;

import android.graphics.Rect;
import android.view.View;

public class CardShadowDelegate {
    public final Rect c = new Rect();
    public final Rect d = new Rect();
    public final View e;

    public CardShadowDelegate(View card) {
        this.e = card;
    }

    public static void a(CardShadowDelegate delegate, int left, int top, int right, int bottom) {
        delegate.e.setPadding(left, top, right, bottom);
    }
}
