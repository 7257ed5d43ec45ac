// Bridge: androidx.appcompat.view.menu.MenuBuilder.Callback under the name the decompiled code uses (i = onMenuItemSelected, o = onMenuModeChange).
package k;

import android.view.MenuItem;

public interface k_2 {
    boolean i(m_2 menu, MenuItem item);

    void o(m_2 menu);
}
