package app.async;

import com.google.android.material.card.MaterialCardView;

/**
 * The card root of the item binding becomes the holder's view. The adapter is kept so binding code
 * can reach its listener.
 */
public final class OrderViewHolder extends h0.l0_2 {
    public final OrderListAdapter adapter;
    public final l.g1_2 binding;

    public OrderViewHolder(OrderListAdapter orderListAdapter, l.g1_2 itemBinding) {
        super((MaterialCardView) itemBinding.b);
        this.adapter = orderListAdapter;
        this.binding = itemBinding;
    }
}
