// Bridge: androidx.appcompat.view.menu.MenuPresenter.Callback (a = onCloseMenu, b = onOpenSubMenu).
package menu;

public interface MenuPresenterCallback {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean b(MenuBuilder subMenu);
}
