/*
 * Handles clicks for GalleryActivity by the type fixed at construction. Type 0 finishes the
 * activity, and any other type calls loadNextPage.
 */
package app.async;

import android.view.View;

import com.braridex.app.ui.GalleryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int type;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity galleryActivity, int type) {
        this.type = type;
        this.activity = galleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryActivity galleryActivity = this.activity;
        switch (type) {
            case 0: {
                int i = GalleryActivity.DEFAULT_COUNT;
                galleryActivity.finish();
                break;
            }
            default: {
                int i = GalleryActivity.DEFAULT_COUNT;
                // This is the same call LoadMoreScrollListener makes for type 0 when scrolling, so
                // a button can start the same paging path by hand.
                galleryActivity.loadNextPage();
                break;
            }
        }
    }
}
