package app.async;

import android.widget.LinearLayout;

public final class ItemViewHolder extends h0.l0_2 {
    public final ProductAdapter adapter;
    public final U1.u_2 binding;

    public ItemViewHolder(ProductAdapter adapter, U1.u_2 binding) {
        // The view passed to the base class is binding.b, which must be a LinearLayout.
        super((LinearLayout) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
