// Bridge: androidx.transition ViewUtilsApi29 (API 29 View methods).
package app.transition;

import android.view.View;

public class ViewUtilsApi29 extends ViewUtilsImpl {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // Changes visibility through the API 29 transition call instead of the plain setVisibility
        // used by the base class.
        view.setTransitionVisibility(visibility);
    }
}
