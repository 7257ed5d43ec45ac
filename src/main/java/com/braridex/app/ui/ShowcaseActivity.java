/*
 * Screen that shows showcase items in a grid and loads them a page at a time. onCreate binds the
 * views, picks the column count from screen width, wires the back button, the more button and a
 * scroll listener, then calls loadMore. loadMore runs only when no request is in flight and the
 * feed has more; it sets the flags, calls refreshUi and launches ShowcaseLoader. refreshUi derives
 * the progress bar, status text and button from loading, loadFailed and the feed, and it needs
 * binding to be set, so it must not run before onCreate builds it.
 */
package com.braridex.app.ui;

import app.callbacks.ShowcaseCardClickListener;

import app.data.model.ShowcaseFeed;

import coroutines.CoroutineBuildersKt;

import app.ui.binding.ShowcaseBinding;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.RangesKt;

import com.google.android.material.button.MaterialButton;
import com.braridex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.async.LoadMoreScrollListener;
import app.async.ShowcaseClickListener;
import app.async.ShowcaseLoader;
import app.async.PreviewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseActivity extends AppCompatActivity {
    public static final int STABLE = 0;

    public ShowcaseBinding binding;

    /**
     * True while a page request runs; loadMore starts nothing while it is set.
     */
    public boolean loading;

    /**
     * Switches the status text to the failure message and the more button to its retry label.
     */
    public boolean loadFailed;

    public final ShowcaseFeed feed = new ShowcaseFeed();

    public final PreviewAdapter adapter = new PreviewAdapter(false, new ShowcaseCardClickListener(2, this));

    /**
     * Repeated taps or scroll callbacks start at most one request, and nothing is started once
     * feed.hasMore is false.
     */
    public final void loadMore() {
        if (!this.loading) {
            ShowcaseFeed showcaseFeed = this.feed;
            if (showcaseFeed.hasMore) {
                this.loading = true;
                this.loadFailed = false;
                // Runs before the launch so the progress bar appears and the more button hides
                // straight away.
                refreshUi();
                // The loader runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowcaseLoader(this, null), 3);
            }
        }
    }

    public final void refreshUi() {
        ShowcaseBinding showcaseBinding = this.binding;
        // Throws if called before onCreate has created the binding.
        if (showcaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) showcaseBinding.progress).setVisibility(this.loading ? View.VISIBLE : View.GONE);
        String message;
        // Loading or more pages pending gives an empty message; a failure gives the failure text;
        // an exhausted feed gives one of two texts depending on whether it holds any items.
        // Example: not loading, no failure, hasMore false and no items selects the first text.
        if (this.loading) {
            message = "";
        } else if (this.loadFailed) {
            message = "\u6210\u54c1\u52a0\u8f7d\u5931\u8d25";
        } else {
            ShowcaseFeed showcaseFeed = this.feed;
            if (!showcaseFeed.hasMore) {
                message = ((ArrayList) showcaseFeed.items).isEmpty() ? "\u6682\u65e0\u5c55\u793a\u6210\u54c1" : "\u5df2\u663e\u793a\u5168\u90e8\u6210\u54c1";
            } else {
                message = "";
            }
        }
        ((TextView) showcaseBinding.statusText).setText(message);
        ((TextView) showcaseBinding.statusText).setVisibility(!message.isEmpty() ? View.VISIBLE : View.GONE);
        ShowcaseFeed showcaseFeed2 = this.feed;
        boolean hasMore = showcaseFeed2.hasMore;
        ((MaterialButton) showcaseBinding.moreButton).setVisibility(!this.loading && hasMore ? View.VISIBLE : View.GONE);
        ((MaterialButton) showcaseBinding.moreButton).setText(this.loadFailed ? "\u91cd\u8bd5" : "\u52a0\u8f7d\u66f4\u591a\u6210\u54c1");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131427365, null, false);
        // The first required child that is missing is reported by its resource name.
        int missingId = 2131230983;
        // missingId is updated before each lookup, so the exception below names the first view
        // that was not found.
        RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(view, 2131230983);
        if (recyclerView != null) {
            missingId = 2131231008;
            MaterialButton moreButton = (MaterialButton) AppUtils.findChildViewById(view, 2131231008);
            if (moreButton != null) {
                missingId = 2131231011;
                ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view, 2131231011);
                if (progressBar != null) {
                    missingId = 2131231237;
                    TextView statusText = (TextView) AppUtils.findChildViewById(view, 2131231237);
                    if (statusText != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        LinearLayout root = (LinearLayout) view;
                        this.binding = new ShowcaseBinding(root, recyclerView, moreButton, progressBar, statusText);
                        setContentView(root);
                        LinearLayout linearLayout = (LinearLayout) this.binding.root;

                        AppUtils.setSystemBarsAppearance(linearLayout, null, true);

                        ((TextView) findViewById(R.id.top_bar_title)).setText("\u7ed9\u56fe\u5b9a\u5236\u6210\u54c1");
                        ((ImageButton) findViewById(R.id.top_bar_back)).setOnClickListener(new ShowcaseClickListener(this, 0));
                        // Columns are screenWidthDp / 300 clamped to 1..4: 360dp gives 1, 720dp
                        // gives 2, and 1500dp gives 5, clamped to 4.
                        int k = RangesKt.coerceIn(getResources().getConfiguration().screenWidthDp / 300, 1, 4);
                        final GridLayoutManager linearLayoutManager = new GridLayoutManager(this, k);
                        ((RecyclerView) this.binding.list).setLayoutManager(linearLayoutManager);
                        ((RecyclerView) this.binding.list).setAdapter(this.adapter);
                        ((MaterialButton) this.binding.moreButton).setOnClickListener(new ShowcaseClickListener(this, 1));

                        ShowcaseBinding showcaseBinding = this.binding;
                        ((RecyclerView) showcaseBinding.list).addOnScrollListener(new LoadMoreScrollListener(this, linearLayoutManager, k, 1));

                        // Requests the first page as soon as the views are wired.
                        loadMore();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
