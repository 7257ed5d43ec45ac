// Bridge: Toolbar's internal ActionMenuView.OnMenuItemClickListener (a = the Toolbar).
package app.util2;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import android.view.MenuItem;

public final class V0_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar a;

    public V0_2(Toolbar toolbar) {
        this.a = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return a.getMenu().performIdentifierAction(item.getItemId(), 0);
    }
}
