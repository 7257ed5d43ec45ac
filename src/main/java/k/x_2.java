// Bridge: androidx.appcompat.view.menu.MenuPresenter.Callback (a = onCloseMenu, b = onOpenSubMenu).
package k;

public interface x_2 {
    void a(m_2 menu, boolean allMenusAreClosing);

    boolean b(m_2 subMenu);
}
