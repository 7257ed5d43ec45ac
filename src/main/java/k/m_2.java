// Bridge: androidx.appcompat.view.menu.MenuBuilder (as the SupportMenu it is).
package k;

import androidx.core.internal.view.SupportMenu;

public interface m_2 extends SupportMenu {
    /** getRootMenu (added for CallbackAdapter): this menu when it has no parent. */
    default m_2 k() {
        return this;
    }

    /** close(boolean) (added for CallbackAdapter). */
    default void c(boolean closeAllMenus) {
        close();
    }
}
