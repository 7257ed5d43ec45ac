/*
 * Click handler for the showcase screen: action 0 closes the activity and any other code calls
 * loadMore. Several buttons can share this class, told apart by the code passed at construction.
 */
package app.async;

import android.view.View;

import com.braridex.app.ui.ShowcaseActivity;

public final class ShowcaseClickListener implements View.OnClickListener {
    public final int action;
    public final ShowcaseActivity activity;

    public ShowcaseClickListener(ShowcaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShowcaseActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                activity.loadMore();
                return;
            }
        }
    }
}
