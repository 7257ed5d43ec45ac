package app.async;

import com.google.android.material.card.MaterialCardView;

public final class PreviewViewHolder extends h0.l0_2 {
    public final A0.r_2 binding;

    /**
     * Card clicks are forwarded to the adapter through ItemClickListener action 4.
     */
    public PreviewViewHolder(PreviewAdapter adapter, A0.r_2 binding) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
        ((MaterialCardView) binding.a).setOnClickListener(new ItemClickListener(this, adapter, 4));
    }
}
