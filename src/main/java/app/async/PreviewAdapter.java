/*
 * RecyclerView adapter for showcase preview images whose current list lives in an AsyncListDiffer.
 * setItems hands new lists to the differ, a() reports the size of its f list, and c binds the item
 * at a position. Diffing runs on a two-thread executor kept in the static DiffExecutor.b and
 * shared by every adapter built here. Each row is a card whose image loads through Coil, and with
 * widthLimited set the card is sized from the list's width when the row is created.
 */
package app.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.model.ShowcaseImage;
import app.util.AppUtils;
import coil.Coil;
import coil.ImageLoader;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdapter extends recycler.Adapter {
    public final recycler.AsyncListDiffer differ;
    /**
     * When true, d overrides each card's layout width with 74% of the parent RecyclerView's inner
     * width.
     */
    public final boolean widthLimited;
    public final functions.Function2 listener;

    public PreviewAdapter(boolean widthLimited, functions.Function2 listener) {
        super();
        PreviewDiffCallback diffCallback = new PreviewDiffCallback();
        recycler.ListListener updateCallback = new recycler.ListListener(this);
        Object any = recycler.AsyncListDiffer.h;
        recycler.AdapterListUpdateCallback resultCallback = new recycler.AdapterListUpdateCallback(25, this);
        // Lazily create the shared background executor used for diffing.
        synchronized (recycler.DiffExecutor.a) {
            // The null check runs under the DiffExecutor.a lock, so concurrent constructors still
            // create only one pool.
            if (recycler.DiffExecutor.b == null) {
                recycler.DiffExecutor.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService backgroundExecutor = recycler.DiffExecutor.b;
        recycler.AsyncDifferConfig config = new recycler.AsyncDifferConfig(backgroundExecutor, diffCallback, 10);
        differ = new recycler.AsyncListDiffer(resultCallback, config);
        differ.d.add(updateCallback);
        this.widthLimited = widthLimited;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return differ.f.size();
    }

    @Override
    public final void c(recycler.ViewHolder holder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
        ShowcaseImage item = (ShowcaseImage) differ.f.get(position);
        // The description uses position + 1, so position 0 is announced as preview 1. Every row
        // also hides the card's text view.
        app.ui.binding.CardItemBinding binding = previewViewHolder.binding;
        ((MaterialCardView) binding.a).setContentDescription("预览第" + (position + 1) + "张成品");
        ((TextView) binding.b).setVisibility(View.GONE);
        ImageView imageView = (ImageView) binding.c;
        String imageUrl = item.imageUrl;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        imaging.ImageRequestBuilderFields request = new imaging.ImageRequestBuilderFields(imageView.getContext());
        request.c = imageUrl;
        request.c(imageView);
        request.b();
        request.e = new app.callbacks.PreviewImageListener(5, binding);
        // The request targets this holder's ImageView and carries a PreviewImageListener built on
        // the same binding. It is enqueued, so c returns before the image arrives.
        imageLoader.enqueue(request.a());
    }

    @Override
    public final recycler.ViewHolder d(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131427392, parent, false);
        // missingId always holds the ID of the last lookup, so a null result reports that view's
        // resource name in the thrown NullPointerException.
        int missingId = 2131230935;
        TextView textView = (TextView) AppUtils.findChildView(viewInflate, 2131230935);
        if (textView != null) {
            missingId = 2131230979;
            ImageView imageView = (ImageView) AppUtils.findChildView(viewInflate, 2131230979);
            if (imageView != null) {
                MaterialCardView cardView = (MaterialCardView) viewInflate;
                app.ui.binding.CardItemBinding binding = new app.ui.binding.CardItemBinding(cardView, textView, imageView);
                if (widthLimited) {
                    // Size each card to 74% of the list's inner width.
                    RecyclerView recyclerView = (RecyclerView) parent;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int width;
                    if (layoutManager != null) {
                        int managerWidth = layoutManager.getWidth();
                        Integer positiveWidth = managerWidth;
                        // A layout-manager width of 0 or less, or no layout manager at all, falls
                        // back to the screen width from the display metrics.
                        if (managerWidth <= 0) {
                            positiveWidth = null;
                        }
                        if (positiveWidth != null) {
                            width = positiveWidth;
                        } else {
                            width = recyclerView.getResources().getDisplayMetrics().widthPixels;
                        }
                    } else {
                        width = recyclerView.getResources().getDisplayMetrics().widthPixels;
                    }
                    // Example: width 1080 with 24 pixels of padding on each side gives (1080 - 48)
                    // × 0.74 = 763.68, rounded to 764. This needs parent to be a RecyclerView.
                    cardView.getLayoutParams().width = MathKt.roundToInt((width - recyclerView.getPaddingLeft()
                            - recyclerView.getPaddingRight()) * 0.74F);
                }
                return new PreviewViewHolder(this, binding);
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setItems(List<ShowcaseImage> list) {
        recycler.AsyncListDiffer differ = this.differ;
        // g is incremented on every call, including ones that return early. The new value goes to
        // DiffTask along with the old and new lists.
        int generation = ++differ.g;
        List list2 = differ.e;
        // Passing the same list instance again does nothing, so in-place edits to a list already
        // handed over are never diffed.
        if (list == list2) {
            return;
        }
        // When e is null, the first list is taken without a diff: f becomes an unmodifiable view
        // of it, and a.D(0, size) and a() run on the calling thread.
        if (list2 == null) {
            differ.e = list;
            differ.f = Collections.unmodifiableList(list);
            int size = list.size();
            differ.a.D(0, size);
            differ.a();
            return;
        }
        ((ExecutorService) differ.b.b).execute(new recycler.DiffTask(differ, list2, list, generation));
    }
}
