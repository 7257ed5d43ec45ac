// Bridge: androidx.appcompat.view.menu.SubMenuBuilder (z = mParentMenu, A = mItem; A.a = its id).
package k;

public abstract class E_2 implements m_2 {
    public m_2 z;
    public Item A;

    /** MenuItemImpl: a = mId. */
    public static final class Item {
        public int a;
    }
}
