// Bridge: androidx.appcompat.view.menu.MenuBuilder (as the SupportMenu it is).
package menu;

import androidx.core.internal.view.SupportMenu;

public interface MenuBuilder extends SupportMenu {
    /** getRootMenu (added for CallbackAdapter): this menu when it has no parent. */
    default MenuBuilder k() {
        return this;
    }

    /** close(boolean) (added for CallbackAdapter). */
    default void c(boolean closeAllMenus) {
        close();
    }
}
