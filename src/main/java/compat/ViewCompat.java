// Bridge: androidx.core.view.ViewCompat under the name the decompiled code uses (viewMap = sViewPropertyAnimatorMap, only read).
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompat() {
    }
}
