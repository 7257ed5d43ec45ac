// Bridge: androidx.appcompat.view.menu.MenuBuilder.Callback (i = onMenuItemSelected, o = onMenuModeChange).
package menu;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean i(MenuBuilder menu, MenuItem item);

    void o(MenuBuilder menu);
}
