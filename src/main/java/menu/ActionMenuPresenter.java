// Bridge: androidx.appcompat.widget.ActionMenuPresenter (c = mMenu, e = mCallback, y = mOpenSubMenuId).
package menu;

public class ActionMenuPresenter {
    public menu.MenuBuilder c;
    public menu.MenuPresenterCallback e;
    public int y;
}
