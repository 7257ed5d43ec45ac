/*
 * Handles dialog buttons on the custom-order detail screen. Mode 0 confirms the production result
 * by disabling the primary button and launching ConfirmResultTask in the activity's lifecycle
 * scope, and any other mode opens the order mini program for the current order id.
 */
package app.async;

import android.content.DialogInterface;

import com.braridex.app.ui.CustomOrderDetailActivity;

import app.ui.binding.SignInBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CustomOrderDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomOrderDetailActivity activity;

    public CustomOrderDialogListener(CustomOrderDetailActivity customOrderDetailActivity, int i) {
        this.mode = i;
        this.activity = customOrderDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CustomOrderDetailActivity customOrderDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                SignInBinding signInBinding = customOrderDetailActivity.binding;
                // A null binding throws UninitializedPropertyAccessException before the button is
                // touched or the task is launched.
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is disabled first so another tap cannot launch a second
                // ConfirmResultTask while it stays disabled.
                signInBinding.primaryButton.setEnabled(false);
                coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(customOrderDetailActivity), null, new ConfirmResultTask(customOrderDetailActivity, null), 3);
                break;
            default:
                AppUtils.openOrderMiniProgram(customOrderDetailActivity, customOrderDetailActivity.orderId, true);
                break;
        }
    }
}
