// Bridge: androidx.transition ViewGroupUtils Api29Impl under the name the decompiled code uses (ViewGroup.suppressLayout, API 29).
package transition;

import android.view.ViewGroup;

public final class ViewGroupSupport {
    private ViewGroupSupport() {
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
