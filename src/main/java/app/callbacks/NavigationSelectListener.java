// App listener (merged lambda): the bottom navigation shows the tab's fragment (home, favorites, mine).
package app.callbacks;

import android.view.MenuItem;

import com.braridex.app.R;
import com.braridex.app.ui.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import app.async.FavoritesFragment;
import app.async.MineFragment;
import app.async.SearchFragment;

/**
 * Turns a bottom navigation selection into a fragment swap on the hosting MainActivity.
 */
public final class NavigationSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavigationSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Each selection builds a new fragment instance, even when the tapped tab is already
        // shown.
        int id = item.getItemId();
        if (id == R.id.navMine) {
            activity.replaceFragment(new MineFragment());
        } else if (id == R.id.navFavorites) {
            activity.replaceFragment(new FavoritesFragment());
        } else {
            activity.replaceFragment(new SearchFragment());
        }
        // Returning true lets the navigation bar mark the tapped item as selected.
        return true;
    }
}
