/*
 * One listener class serves several lists, choosing its action by the type code fixed at
 * construction. Types 0 to 3 cast owner to an adapter and pass the captured item to that adapter's
 * callback. Any other type treats owner as a PreviewViewHolder and item as a PreviewAdapter, and
 * reports the holder's current position together with the adapter's current list. Because owner
 * and item are untyped, each creator must pair the code with matching objects, or the casts throw
 * ClassCastException at tap time.
 */
package app.async;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.model.Category;
import app.data.model.CustomOrderSummary;
import app.data.model.GalleryImage;
import app.data.model.OrderSummary;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    public ItemClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ((CategoryAdapter) this.owner).listener.invoke((Category) this.item);
                return;
            }
            // Types 1 and 3 need the ProductAdapter's owner to be an OrderNavigationListener; its
            // own type code then picks the custom-order or order detail screen.
            case 1: {
                ((OrderNavigationListener) ((ProductAdapter) this.owner).owner).invoke((CustomOrderSummary) this.item);
                return;
            }
            case 2: {
                ((ProductAdapter) this.owner).owner.invoke((GalleryImage) this.item);
                return;
            }
            case 3: {
                ((OrderNavigationListener) ((ProductAdapter) this.owner).owner).invoke((OrderSummary) this.item);
                return;
            }
            default: {
                recycler.ViewHolder previewViewHolder = (PreviewViewHolder) this.owner;
                int position;
                RecyclerView recyclerView;
                recycler.Adapter adapter;
                // Position within the adapter the holder is bound to, or -1 when unbound or detached
                if ((position = previewViewHolder.getBindingAdapterPosition()) == -1) {
                    position = -1;
                }
                // The position is read at tap time rather than at bind time, so moves since
                // binding are reflected; a tap on an unbound holder is dropped. E.g. tapping the
                // third row passes the full current list and index 2.
                if (position != -1) {
                    PreviewAdapter previewAdapter = (PreviewAdapter) this.item;
                    functions.Function2 handler = previewAdapter.listener;
                    List currentList = previewAdapter.differ.f;
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    handler.e(currentList, position);
                }
                return;
            }
        }
    }
}
