// View binding of the showcase screen layout (activity_showcase) under the name ShowcaseActivity uses.
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and four views, each from its own constructor parameter, as final fields set
 * once.
 */
public final class ShowcaseBinding {
    public final LinearLayout root;
    public final RecyclerView list;
    public final MaterialButton moreButton;
    public final ProgressBar progress;
    public final TextView statusText;

    /**
     * Stores each argument exactly as given and checks none of them for null.
     */
    public ShowcaseBinding(LinearLayout root, RecyclerView list, MaterialButton moreButton, ProgressBar progress, TextView statusText) {
        this.root = root;
        this.list = list;
        this.moreButton = moreButton;
        this.progress = progress;
        this.statusText = statusText;
    }
}
