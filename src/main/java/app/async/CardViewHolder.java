package app.async;

import com.google.android.material.card.MaterialCardView;

/**
 * The root view is binding.b; this constructor attaches no click listener.
 */
public final class CardViewHolder extends h0.l0_2 {
    public final ProductAdapter adapter;
    public final U1.u_2 binding;

    public CardViewHolder(ProductAdapter adapter, U1.u_2 binding) {
        super((MaterialCardView) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
