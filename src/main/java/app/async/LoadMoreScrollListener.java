/*
 * Starts paging as a grid scrolls: for GalleryActivity when type is 0 and for ShowcaseActivity
 * otherwise, casting host to match. The cast throws if the host has a different class. Only
 * downward scrolls (dy > 0) count. No load starts while the activity's loadFailed flag is set, so
 * further scrolling does not request a load that has failed again.
 */
package app.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braridex.app.ui.GalleryActivity;
import com.braridex.app.ui.ShowcaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends recycler.OnScrollListener {
    public final int type;
    public final AppCompatActivity host;
    public final GridLayoutManager layoutManager;
    public final int threshold;

    public LoadMoreScrollListener(AppCompatActivity host, GridLayoutManager layoutManager, int threshold, int type) {
        this.type = type;
        this.host = host;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    GalleryActivity activity = (GalleryActivity) this.host;
                    // Gallery starts loading at twice the threshold from the end. With 40 items
                    // and a threshold of 6, loading starts once the last visible position reaches
                    // 28 (40 − 12).
                    if (!activity.loadFailed && this.layoutManager.findLastVisibleItemPosition() >= activity.adapter.items.size() - (this.threshold * 2)) {
                        activity.loadNextPage();
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    ShowcaseActivity activity2 = (ShowcaseActivity) this.host;
                    // Showcase subtracts the threshold only once from its adapter's a(). If a() is
                    // 40 and the threshold is 6, loading starts once position 34 is visible.
                    if (!activity2.loadFailed && this.layoutManager.findLastVisibleItemPosition() >= activity2.adapter.a() - this.threshold) {
                        activity2.loadMore();
                        break;
                    }
                }
                break;
        }
    }
}
