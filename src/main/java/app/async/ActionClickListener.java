/*
 * Sends a click on a search-screen button to SearchFragment by the type fixed at construction.
 * Type 0 calls loadProducts, type 1 calls loadRecommended, and any other value calls search.
 * SearchFragment attaches types 0, 1 and 2 to its product retry, category retry and search
 * buttons.
 */
package app.async;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final SearchFragment fragment;

    public ActionClickListener(SearchFragment searchFragment, int type) {
        this.type = type;
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        switch (type) {
            case 0:
                searchFragment.loadProducts();
                break;
            case 1:
                searchFragment.loadRecommended();
                break;
            default:
                searchFragment.search();
                break;
        }
    }
}
