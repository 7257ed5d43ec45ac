// Bridge: androidx.appcompat.view.menu.MenuPresenter.Callback under the name the decompiled code uses (a = onCloseMenu, b = onOpenSubMenu).
package k;

public interface x_2 {
    void a(m_2 menu, boolean allMenusAreClosing);

    boolean b(m_2 subMenu);
}
