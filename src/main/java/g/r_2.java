// Bridge: merged androidx.core.view.ViewPropertyAnimatorListenerAdapter (kind 2: the action-mode fade-out).
package g;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class r_2 extends ViewPropertyAnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public r_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
