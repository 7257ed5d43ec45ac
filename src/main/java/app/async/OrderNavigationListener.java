/*
 * Opens a detail screen for a tapped order. Type 0 expects an OrderSummary and starts
 * OrderDetailActivity; any other type expects a CustomOrderSummary and starts
 * CustomOrderDetailActivity. Both put the order id under "order_id" and false under
 * "open_checkout", start from the OrdersActivity given at construction, and return Unit. The
 * argument must match the type code, or the cast throws ClassCastException.
 */
package app.async;

import android.content.Context;
import android.content.Intent;

import com.braridex.app.ui.CustomOrderDetailActivity;
import com.braridex.app.ui.OrderDetailActivity;
import com.braridex.app.ui.OrdersActivity;

import app.data.model.CustomOrderSummary;
import app.data.model.OrderSummary;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OrderNavigationListener implements OrderClickCallback {
    public final int type;
    public final OrdersActivity activity;

    public OrderNavigationListener(OrdersActivity ordersActivity, int i) {
        this.type = i;
        this.activity = ordersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.activity;
        switch (this.type) {
            case 0:
                OrderSummary orderSummary = (OrderSummary) obj;
                int i = OrdersActivity.ZERO;
                // A null item throws here, before any intent is built.
                Intrinsics.checkNotNullParameter(orderSummary, "it");
                String uri = orderSummary.id;
                // The detail screen receives only the id, not the summary object, under the
                // "order_id" key.
                Intent putExtra = new Intent(context, OrderDetailActivity.class).putExtra("order_id", uri).putExtra("open_checkout", false);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                context.startActivity(putExtra);
                break;
            default:
                CustomOrderSummary customOrderSummary = (CustomOrderSummary) obj;
                int i2 = OrdersActivity.ZERO;
                Intrinsics.checkNotNullParameter(customOrderSummary, "it");
                String uri2 = customOrderSummary.id;
                // Same extras as the plain order branch, so both detail screens read the same
                // keys.
                Intent putExtra2 = new Intent(context, CustomOrderDetailActivity.class).putExtra("order_id", uri2).putExtra("open_checkout", false);
                Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                context.startActivity(putExtra2);
                break;
        }
        // Unit is returned on both branches; the callback result carries no information.
        return unit;
    }
}
