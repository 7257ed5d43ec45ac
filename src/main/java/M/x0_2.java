// Bridge: androidx.core.view.WindowInsetsCompat.
package M;

import androidx.core.view.WindowInsetsCompat;

public class x0_2 {
    public final WindowInsetsCompat insets;

    /** CONSUMED (added for InsetsPaddingListener). */
    public static final x0_2 b = new x0_2(WindowInsetsCompat.CONSUMED);

    public x0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** mImpl, whose m() = isConsumed (added for CallbackAdapter). */
    public final Impl a = new Impl();

    /** getSystemWindowInsetTop (added for CallbackAdapter). */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    public final class Impl {
        public boolean m() {
            return insets.isConsumed();
        }

        /** getInsets(typeMask) (added for InsetsPaddingListener). */
        public E.d_2 f(int typeMask) {
            androidx.core.graphics.Insets real = insets.getInsets(typeMask);
            return new E.d_2(real.left, real.top, real.right, real.bottom);
        }
    }
}
