// Bridge: Toolbar's internal ActionMenuView.OnMenuItemClickListener (a = the Toolbar).
package app.callbacks;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import android.view.MenuItem;

public final class ToolbarMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar a;

    public ToolbarMenuItemClickListener(Toolbar toolbar) {
        this.a = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Forwards the tap to the Toolbar's own menu by item id, with no flags. The result is true
        // only if that menu found the id and ran its action.
        return a.getMenu().performIdentifierAction(item.getItemId(), 0);
    }
}
