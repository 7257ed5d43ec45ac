/*
 * Holds one category card's binding and the adapter that made it, with the card root passed to the
 * base holder as its item view.
 */
package app.async;

import com.google.android.material.card.MaterialCardView;

public final class CategoryViewHolder extends recycler.ViewHolder {
    public final CategoryAdapter adapter;
    public final app.ui.binding.CardItemBinding binding;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, app.ui.binding.CardItemBinding itemBinding) {
        super((MaterialCardView) itemBinding.a);
        this.adapter = categoryAdapter;
        this.binding = itemBinding;
    }
}
