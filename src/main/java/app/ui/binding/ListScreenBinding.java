package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one list screen's view references, each set once in the constructor.
 */
public final class ListScreenBinding {
    public final RecyclerView recyclerView;
    public final MaterialButton refreshButton;
    public final TextView titleText;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final MaterialButton retryButton;
    public final LinearLayout rootLayout;
    public final MaterialButton addButton;
    /** The list header ("图库订单 · N 笔"); the Kotlin loader's name for it. */
    public final TextView summaryText;
    public final ProgressBar loadingView;

    /**
     * The refresh, retry and add buttons come second, sixth and seventh; recyclerView is last.
     * Same-type swaps compile silently.
     */
    public ListScreenBinding(LinearLayout rootLayout, MaterialButton refreshButton, TextView titleText, TextView emptyText, ProgressBar progressBar, MaterialButton retryButton, MaterialButton addButton, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.refreshButton = refreshButton;
        this.titleText = titleText;
        // emptyText is the empty/login/error text, the view titleText also names (both callers
        // read it as the empty text); the list header passed in this slot is summaryText.
        this.emptyText = titleText;
        this.summaryText = emptyText;
        this.loadingView = progressBar;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }
}
