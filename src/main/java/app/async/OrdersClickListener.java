/*
 * Click handler for the orders screen, with the action code fixed at construction. Code 0 closes
 * the activity, and 1 and 2 call setTabSelected with false or true as the first argument and true
 * as the second. Any other code opens CustomCreateActivity.
 */
package app.async;

import android.content.Intent;
import android.view.View;

import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.OrdersActivity;

public final class OrdersClickListener implements View.OnClickListener {
    public final int action;
    public final OrdersActivity activity;

    public OrdersClickListener(OrdersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrdersActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.setTabSelected(false, true);
                return;
            }
            case 2: {
                activity.setTabSelected(true, true);
                return;
            }
            default: {
                // A plain intent with no flags starts the new screen on top, leaving the orders
                // screen below it.
                activity.startActivity(new Intent(activity, CustomCreateActivity.class));
                return;
            }
        }
    }
}
