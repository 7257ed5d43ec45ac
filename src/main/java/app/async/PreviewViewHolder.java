/*
 * Holder for one preview card that keeps the card binding and attaches an ItemClickListener, built
 * from this holder and the adapter, to the card root.
 */
package app.async;

import com.google.android.material.card.MaterialCardView;

public final class PreviewViewHolder extends recycler.ViewHolder {
    public final app.ui.binding.CardItemBinding binding;

    public PreviewViewHolder(PreviewAdapter adapter, app.ui.binding.CardItemBinding binding) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
        ((MaterialCardView) binding.a).setOnClickListener(new ItemClickListener(this, adapter, 4));
    }
}
