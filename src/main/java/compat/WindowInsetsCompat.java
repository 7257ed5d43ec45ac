// Bridge: androidx.core.view.WindowInsetsCompat.
package compat;


public class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat insets;

    /** CONSUMED. */
    public static final WindowInsetsCompat b = new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.CONSUMED);

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** mImpl, whose m() = isConsumed. */
    public final Impl a = new Impl();

    /** getSystemWindowInsetTop. */
    public int d() {
        // Reads the older system-window inset, which lumps the system bars and keyboard together;
        // for one kind of bar use Impl.f with a type mask.
        return insets.getSystemWindowInsetTop();
    }

    /**
     * Inner, not static: each Impl reads the insets of the WindowInsetsCompat that created it.
     */
    public final class Impl {
        public boolean m() {
            return insets.isConsumed();
        }

        /** getInsets(typeMask). */
        public compat.Insets f(int typeMask) {
            // typeMask is a WindowInsetsCompat.Type bit set; combining bits, e.g. systemBars() |
            // ime(), gives the combined inset on each side.
            androidx.core.graphics.Insets real = insets.getInsets(typeMask);
            return new compat.Insets(real.left, real.top, real.right, real.bottom);
        }
    }
}
