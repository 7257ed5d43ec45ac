/*
 * Row holder for a product list that keeps its adapter and item binding, and uses the binding's
 * root card view as the holder's item view.
 */
package app.async;

import com.google.android.material.card.MaterialCardView;

import app.views.ProductItemBinding;

public final class CardViewHolder extends recycler.ViewHolder {
    public final ProductAdapter adapter;
    public final ProductItemBinding binding;

    public CardViewHolder(ProductAdapter adapter, ProductItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
