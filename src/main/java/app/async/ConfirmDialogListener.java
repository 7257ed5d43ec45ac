/*
 * Handles the confirm button of a dialog by launching an update task in the lifecycle scope of the
 * order screen that owns it, passing on the reload flag. Mode 0 casts the target to
 * CustomOrderDetailActivity and starts DragonCrystalUpdate, and any other mode casts to
 * OrderDetailActivity and starts DragonCrystalUpdater.
 */
package app.async;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.braridex.app.ui.CustomOrderDetailActivity;
import com.braridex.app.ui.OrderDetailActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;
    public final boolean reload;

    public ConfirmDialogListener(AppCompatActivity target, boolean reload, int mode) {
        this.mode = mode;
        this.target = target;
        this.reload = reload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean reload = this.reload;
        AppCompatActivity target = this.target;
        switch (this.mode) {
            case 0:
                int i2 = CustomOrderDetailActivity.INITIAL_VALUE;
                CustomOrderDetailActivity customOrderDetailActivity = (CustomOrderDetailActivity) target;
                // The reload flag goes last for DragonCrystalUpdate but first for
                // DragonCrystalUpdater below, because the two task constructors take their
                // arguments in different orders.
                coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(customOrderDetailActivity), null, new DragonCrystalUpdate(customOrderDetailActivity, null, reload), 3);
                break;
            default:
                int i3 = OrderDetailActivity.INITIAL_VALUE;
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) target;
                coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(orderDetailActivity), null, new DragonCrystalUpdater(reload, orderDetailActivity, null), 3);
                break;
        }
    }
}
