// Bridge: androidx.core.view.ViewCompat (a = sViewPropertyAnimatorMap, a(View) = animate).
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.WeakHashMap;

public final class ViewAnimations {
    /**
     * Shared per-view table; WeakHashMap keys let a view be collected once nothing else refers to
     * it.
     */
    public static WeakHashMap<View, Anim> a = new WeakHashMap<>();

    private ViewAnimations() {
    }

    /**
     * The platform keeps one animator per view, so separate Anim wrappers for the same view drive
     * the same animation.
     */
    public static Anim a(View view) {
        return new Anim(ViewCompat.animate(view));
    }

    /** ViewPropertyAnimatorCompat: a = alpha, b = cancel, d = setListener. */
    public static final class Anim {
        public final ViewPropertyAnimatorCompat animator;

        public Anim(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        /**
         * a and d return this so calls chain; the queued alpha change starts on the next frame
         * unless b cancels it first.
         */
        public Anim a(float value) {
            animator.alpha(value);
            return this;
        }

        public void b() {
            animator.cancel();
        }

        public Anim d(ViewPropertyAnimatorListener listener) {
            animator.setListener(listener);
            return this;
        }
    }
}
