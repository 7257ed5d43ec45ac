/*
 * Holds one row view for ProductAdapter along with its ProductItemBinding. The binding's root is
 * cast to LinearLayout, so the cast throws if the root has any other type.
 */
package app.async;

import android.widget.LinearLayout;

import app.views.ProductItemBinding;

public final class ItemViewHolder extends recycler.ViewHolder {
    public final ProductAdapter adapter;
    public final ProductItemBinding binding;

    public ItemViewHolder(ProductAdapter adapter, ProductItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
