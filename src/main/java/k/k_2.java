// Bridge: androidx.appcompat.view.menu.MenuBuilder.Callback (i = onMenuItemSelected, o = onMenuModeChange).
package k;

import android.view.MenuItem;

public interface k_2 {
    boolean i(m_2 menu, MenuItem item);

    void o(m_2 menu);
}
