/*
 * Opens another screen from the search fragment. Type 0 builds an explicit intent for
 * ShowcaseActivity, and any other type builds one for CustomCreateActivity. Either intent is
 * passed to the fragment's J. The Context used for the intent is captured at construction;
 * SearchFragment supplies the one it obtained in B.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.ShowcaseActivity;

public final class LaunchActivityClickListener implements View.OnClickListener {
    public final int type;
    public final SearchFragment fragment;
    public final Context context;

    public LaunchActivityClickListener(SearchFragment searchFragment, Context context, int type) {
        this.type = type;
        this.fragment = searchFragment;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        switch (type) {
            case 0:
                searchFragment.J(new Intent(this.context, ShowcaseActivity.class));
                break;
            default:
                searchFragment.J(new Intent(this.context, CustomCreateActivity.class));
                break;
        }
    }
}
