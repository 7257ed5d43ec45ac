/*
 * Click handler for the gallery viewer and the notice dialog, with three untyped slots whose
 * meaning depends on mode. In modes 0 to 2, state is a Ref.IntRef holding the current index, items
 * is the image list and views is the binding, and ViewUtils.showImageAt redraws from these.
 * Listeners built over the same IntRef share it, so a step taken by one button is seen by the
 * others. The default mode reads state as a SearchFragment, views as a String and items as
 * SharedPreferences.
 */
package app.async;

import android.content.SharedPreferences;
import android.view.View;

import java.util.List;

import app.util.ViewUtils;
import app.ui.binding.GalleryActivityBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

// modes 0-2 page through images; other modes open the notice dialog
public final class GalleryDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object state;
    public final Object items;
    public final Object views;

    public GalleryDialogClickListener(Ref.IntRef intRef, List list, GalleryActivityBinding galleryActivityBinding) {
        this.mode = 1;
        this.state = intRef;
        this.items = list;
        this.views = galleryActivityBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Ref.IntRef intRef = (Ref.IntRef) this.state;
                int i = intRef.element;
                // The index steps back only while it is above 0, so at the first image a tap does
                // nothing.
                if (i > 0) {
                    int i2 = i - 1;
                    intRef.element = i2;
                    GalleryActivityBinding galleryActivityBinding = (GalleryActivityBinding) this.views;
                    ViewUtils.showImageAt(intRef, (List) this.items, galleryActivityBinding);
                    break;
                }
                break;
            case 1:
                Ref.IntRef intRef2 = (Ref.IntRef) this.state;
                int i3 = intRef2.element;
                List list = (List) this.items;
                // With 5 images the last index is 4, so the index stops at 4; for an empty list
                // the last index is -1 and nothing advances.
                if (i3 < CollectionsKt.getLastIndex(list)) {
                    intRef2.element++;
                    ViewUtils.showImageAt(intRef2, list, (GalleryActivityBinding) this.views);
                    break;
                }
                break;
            case 2:
                GalleryActivityBinding galleryActivityBinding2 = (GalleryActivityBinding) this.views;
                ViewUtils.showImageAt((Ref.IntRef) this.state, (List) this.items, galleryActivityBinding2);
                break;
            default:
                GalleryNoticeLoader.showNoticeDialog((SearchFragment) this.state, (String) this.views, (SharedPreferences) this.items);
                break;
        }
    }

    /**
     * This is the only constructor that can set mode 0 or the default mode, and its parameter
     * order is state, views, items.
     */
    public GalleryDialogClickListener(Object state, Object views, Object items, int mode) {
        this.mode = mode;
        this.state = state;
        this.views = views;
        this.items = items;
    }

    public GalleryDialogClickListener(GalleryActivityBinding galleryActivityBinding, Ref.IntRef intRef, List list) {
        this.mode = 2;
        this.views = galleryActivityBinding;
        this.state = intRef;
        this.items = list;
    }
}
