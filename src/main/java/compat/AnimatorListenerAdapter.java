// Bridge: merged androidx.core.view.ViewPropertyAnimatorListenerAdapter (kind 2: the action-mode fade-out).
package compat;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * The inherited listener callbacks are all empty, so a and b only record which animation kind and
 * which target this listener belongs to.
 */
public class AnimatorListenerAdapter extends ViewPropertyAnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public AnimatorListenerAdapter(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
