// Bridge: androidx.appcompat.view.menu.SubMenuBuilder (z = mParentMenu, A = mItem; A.a = its id).
package menu;

public abstract class SubMenuBuilder implements MenuBuilder {
    public MenuBuilder z;
    public Item A;

    /** MenuItemImpl: a = mId. */
    public static final class Item {
        public int a;
    }
}
