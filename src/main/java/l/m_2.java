// Bridge: androidx.appcompat.widget.ActionMenuPresenter (c = mMenu, e = mCallback, y = mOpenSubMenuId).
package l;

public class m_2 {
    public k.m_2 c;
    public k.x_2 e;
    public int y;
}
