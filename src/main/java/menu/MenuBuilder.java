// Bridge: androidx.appcompat.view.menu.MenuBuilder (as the SupportMenu it is).
package menu;

import androidx.core.internal.view.SupportMenu;

public interface MenuBuilder extends SupportMenu {
    /** getRootMenu: this menu when it has no parent. */
    default MenuBuilder k() {
        return this;
    }

    /** close(boolean). */
    default void c(boolean closeAllMenus) {
        close();
    }
}
