// App listener (merged lambda, kind 9): bottom navigation reselect does nothing.
package app.callbacks;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class ReselectListener implements NavigationBarView.OnItemReselectedListener {
    public final int kind;

    public ReselectListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
