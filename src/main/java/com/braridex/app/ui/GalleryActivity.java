/*
 * Shows a paged grid of gallery items, either for a category or for a search keyword. onCreate
 * binds the views and reads the "category_id", "keyword" and "title" extras to set the titles. It
 * then builds a grid whose column count comes from the screen width, attaches the ProductAdapter,
 * the load-more button and a LoadMoreScrollListener, and loads the first page. loadNextPage and
 * updateStatus work through the flags loading, hasMore and loadFailed: loadNextPage guards on them
 * and launches LoadCountContinuation with the activity, and updateStatus derives the progress bar,
 * status text and load-more button from them.
 */
package com.braridex.app.ui;

import kotlin.text.StringsKt;

import coroutines.CoroutineBuildersKt;

import app.util.AppUtils;

import app.ui.binding.GalleryActivityBinding;

import app.async.ActionHandler;
import app.async.GalleryClickListener;
import app.async.LoadCountContinuation;
import app.async.LoadMoreScrollListener;
import app.async.ProductAdapter;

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

import kotlin.jvm.internal.Intrinsics;

public final class GalleryActivity extends AppCompatActivity {
    public static final int DEFAULT_COUNT = 0;
    public GalleryActivityBinding binding;
    /**
     * Built at construction with an ActionHandler tied to this activity. updateStatus reads its
     * items list to detect an empty result.
     */
    public final ProductAdapter adapter = new ProductAdapter(new ActionHandler(1, this));
    public String categoryId = "";
    /**
     * Empty when the extra is missing. A non-blank keyword switches both titles and the
     * empty-result message to their search versions.
     */
    public String keyword = "";
    public int page = 1;
    /**
     * True while a page request runs; loadNextPage returns early while it is set.
     */
    public boolean loading;
    /**
     * Starts true so the first loadNextPage call is allowed. While it is false, loadNextPage does
     * nothing and the load-more button stays hidden.
     */
    public boolean hasMore = true;
    /**
     * When set and not loading, it selects the failure status text and the alternate button label
     * in updateStatus.
     */
    public boolean loadFailed;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(2131427359, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131230954;
        // A null lookup leaves missingId at that view's id and skips to the throw at the end of
        // onCreate.
        TextView textView = (TextView) AppUtils.findChildViewById(view, 2131230954);
        if (textView != null) {
            missingId = 2131230955;
            TextView textView1 = (TextView) AppUtils.findChildViewById(view, 2131230955);
            if (textView1 != null) {
                missingId = 2131230983;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(view, 2131230983);
                if (recyclerView != null) {
                    missingId = 2131231008;
                    MaterialButton button = (MaterialButton) AppUtils.findChildViewById(view, 2131231008);
                    if (button != null) {
                        missingId = 2131231011;
                        ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view, 2131231011);
                        if (progressBar != null) {
                            missingId = 2131231237;
                            TextView textView2 = (TextView) AppUtils.findChildViewById(view, 2131231237);
                            if (textView2 != null) {
                                LinearLayout contentRoot = (LinearLayout) view;
                                // Constructor arguments are positional, with three TextViews among
                                // them, so their order must match GalleryActivityBinding.
                                this.binding = new GalleryActivityBinding(contentRoot, textView, textView1, recyclerView,
                                        button, progressBar, textView2);
                                setContentView(contentRoot);

                                GalleryActivityBinding galleryActivityBinding = this.binding;
                                if (galleryActivityBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout root = (LinearLayout) galleryActivityBinding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                AppUtils.setSystemBarsAppearance(root, null, true);

                                String title = "";
                                String stringExtra = getIntent().getStringExtra("category_id");
                                if (stringExtra == null) {
                                    stringExtra = "";
                                }
                                this.categoryId = stringExtra;
                                String keywordExtra = getIntent().getStringExtra("keyword");
                                if (keywordExtra == null) {
                                    keywordExtra = "";
                                }
                                this.keyword = keywordExtra;
                                // A missing or blank "title" extra falls back to a fixed label.
                                String titleExtra = getIntent().getStringExtra("title");
                                if (titleExtra != null) {
                                    title = titleExtra;
                                }
                                if (StringsKt.isBlank(title)) {
                                    title = "\u56fe\u5e93";
                                }

                                ((ImageButton) findViewById(R.id.backButton)).setOnClickListener(new GalleryClickListener(this, 0));

                                TextView titleView = (TextView) findViewById(R.id.titleText);
                                // The toolbar title is one of two fixed labels, chosen only by
                                // whether keyword is blank.
                                titleView.setText(StringsKt.isBlank(this.keyword) ? "\u56fe\u5e93\u5206\u7c7b" : "\u641c\u7d22\u7ed3\u679c");

                                GalleryActivityBinding galleryActivityBinding2 = this.binding;
                                if (galleryActivityBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // A keyword replaces the title in the header. For example, keyword
                                // "cat" shows "cat" whatever the "title" extra held.
                                if (!StringsKt.isBlank(this.keyword)) {
                                    title = this.keyword;
                                }
                                ((TextView) galleryActivityBinding2.headerText).setText(title);

                                // Columns equal the width in dp divided by 168, clamped to 2–5.
                                // For example, 360dp gives 2, 600dp gives 3, and 1280dp gives 7,
                                // which is clamped to 5.
                                final int spanCount = RangesKt.coerceIn(getResources().getConfiguration().screenWidthDp / 168, 2, 5);
                                GridLayoutManager manager = new GridLayoutManager(this, spanCount);

                                GalleryActivityBinding galleryActivityBinding3 = this.binding;
                                if (galleryActivityBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) galleryActivityBinding3.recyclerView).setLayoutManager(manager);

                                GalleryActivityBinding galleryActivityBinding4 = this.binding;
                                if (galleryActivityBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) galleryActivityBinding4.recyclerView).setAdapter(this.adapter);

                                GalleryActivityBinding galleryActivityBinding5 = this.binding;
                                if (galleryActivityBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) galleryActivityBinding5.loadMoreButton).setOnClickListener(new GalleryClickListener(this, 1));

                                // The scroll listener receives the same manager and spanCount as
                                // the grid, so both use one column count.
                                GalleryActivityBinding galleryActivityBinding6 = this.binding;
                                if (galleryActivityBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) galleryActivityBinding6.recyclerView)
                                        .addOnScrollListener(new LoadMoreScrollListener(this, manager, spanCount, 0));
                                // Loads page one only after the adapter, button and scroll
                                // listener are in place.
                                loadNextPage();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns without effect while a request is running or when hasMore is false, so a second
     * trigger cannot start an overlapping load.
     */
    public final void loadNextPage() {
        if (this.loading) {
            return;
        }
        if (!this.hasMore) {
            return;
        }
        // loading is set and loadFailed cleared before updateStatus, so the status text empties,
        // the progress bar shows and the load-more button hides before the coroutine starts.
        this.loading = true;
        this.loadFailed = false;
        updateStatus();
        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadCountContinuation(this, null), 3);
    }

    /**
     * The status text follows a fixed priority: while loading it is empty; otherwise a failure
     * message if loadFailed is set; otherwise, for no items, a category or search message
     * depending on keyword; otherwise empty. For example, loading false, loadFailed true and
     * hasMore true show the failure text and a visible button with its failure-state label.
     */
    public final void updateStatus() {
        CharSequence charSequence;
        GalleryActivityBinding galleryActivityBinding = this.binding;
        if (galleryActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The status text starts visible and is hidden only when the chosen text is empty.
        int visibility = View.VISIBLE;
        ((ProgressBar) galleryActivityBinding.progressBar).setVisibility(this.loading ? View.VISIBLE : View.GONE);

        if (this.loading) {
            charSequence = "";
        } else if (this.loadFailed) {
            charSequence = "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25";
        } else if (this.adapter.items.size() == 0) {
            if (StringsKt.isBlank(this.keyword)) {
                charSequence = "\u8fd9\u4e2a\u5206\u7c7b\u8fd8\u6ca1\u6709\u56fe\u7247";
            } else {
                charSequence = "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u56fe\u7247";
            }
        } else {
            charSequence = "";
        }
        ((TextView) galleryActivityBinding.statusText).setText(charSequence);
        TextView textView = (TextView) galleryActivityBinding.statusText;
        if (charSequence.length() <= 0) {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);

        MaterialButton materialButton = (MaterialButton) galleryActivityBinding.loadMoreButton;
        materialButton.setVisibility(!this.loading && this.hasMore ? View.VISIBLE : View.GONE);

        // charSequence is reused here for the button label, which is one of two fixed strings
        // chosen by loadFailed.
        if (this.loadFailed) {
            charSequence = "\u91cd\u8bd5";
        } else {
            charSequence = "\u52a0\u8f7d\u66f4\u591a";
        }
        ((MaterialButton) galleryActivityBinding.loadMoreButton).setText(charSequence);
    }
}
