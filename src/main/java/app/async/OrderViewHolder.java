/*
 * Holds one order card's binding and the ProductAdapter that created it, using the binding's
 * mainView card as the holder's item view.
 */
package app.async;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.GalleryActivityBinding;

public final class OrderViewHolder extends recycler.ViewHolder {
    public final ProductAdapter adapter;
    public final GalleryActivityBinding binding;

    public OrderViewHolder(ProductAdapter orderListAdapter, GalleryActivityBinding itemBinding) {
        super((MaterialCardView) itemBinding.mainView);
        this.adapter = orderListAdapter;
        this.binding = itemBinding;
    }
}
