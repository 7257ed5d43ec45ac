// Bridge: androidx.transition ViewUtils Api29Impl (View.getTransitionAlpha / setTransitionAlpha, API 29).
package app.transition;

import android.view.View;

/**
 * Static-only holder with a private constructor, so it is never instantiated.
 */
public final class TransitionAlpha {
    private TransitionAlpha() {
    }

    /**
     * a reads and b writes the view's transition alpha through View methods that are public from
     * API 29.
     */
    public static float a(View view) {
        return view.getTransitionAlpha();
    }

    public static void b(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
