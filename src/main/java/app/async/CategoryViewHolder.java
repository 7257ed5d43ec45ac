package app.async;

import com.google.android.material.card.MaterialCardView;

/**
 * The card root of the item binding becomes the holder's view. The adapter is kept for its colors
 * and count format.
 */
public final class CategoryViewHolder extends h0.l0_2 {
    public final CategoryAdapter adapter;
    public final A0.r_2 binding;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, A0.r_2 itemBinding) {
        super((MaterialCardView) itemBinding.a);
        this.adapter = categoryAdapter;
        this.binding = itemBinding;
    }
}
