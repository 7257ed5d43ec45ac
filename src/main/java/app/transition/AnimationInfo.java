// Bridge: androidx.transition.Transition.AnimationInfo.
package app.transition;

import android.view.View;
import android.view.WindowId;

/**
 * Groups a view, its window id, its captured values and the transition they belong to. All fields
 * are final and are set only by the constructor.
 */
public final class AnimationInfo {
    public final View view;
    public final WindowId windowId;
    public final TransitionValues values;
    public final Transition transition;

    public AnimationInfo(View view, WindowId windowId, TransitionValues values, Transition transition) {
        this.view = view;
        this.windowId = windowId;
        this.values = values;
        this.transition = transition;
    }
}
