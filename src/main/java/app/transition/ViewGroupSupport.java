// Bridge: androidx.transition ViewGroupUtils Api29Impl (ViewGroup.suppressLayout, API 29).
package app.transition;

import android.view.ViewGroup;

public final class ViewGroupSupport {
    private ViewGroupSupport() {
    }

    /**
     * Passing true holds back the group's layout passes until this is called again with false. The
     * call needs API 29.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
