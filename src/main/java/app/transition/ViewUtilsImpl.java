// Bridge: androidx.transition ViewUtilsBase (public View API calls).
package app.transition;

import android.view.View;

public class ViewUtilsImpl {
    /**
     * Sets the edges through four public setters in left, top, right, bottom order.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        // Falls back to an ordinary visibility change.
        view.setVisibility(visibility);
    }
}
