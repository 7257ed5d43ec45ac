// Bridge: androidx.core.view.ViewCompat (viewMap = sViewPropertyAnimatorMap, only read).
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompat() {
    }
}
