/*
 * Handles the confirm button of an account-submission dialog: it disables a button on the owning
 * order screen and starts a background submission task in that activity's lifecycle scope. Mode 0
 * expects a CustomOrderDetailActivity and launches SubmitAccountInfo, and any other value expects
 * an OrderDetailActivity and launches CredentialResubmitter. Both tasks receive the two stored
 * strings in the order they were given to the constructor.
 */
package app.async;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.braridex.app.ui.CustomOrderDetailActivity;
import com.braridex.app.ui.OrderDetailActivity;

import app.ui.binding.RegisterBinding;
import app.ui.binding.SignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSubmitListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick, and the target must be an instance of that branch's activity
     * class or the cast throws ClassCastException.
     */
    public final int mode;
    public final String account;
    public final AppCompatActivity target;
    public final String title;

    public AccountSubmitListener(AppCompatActivity target, String title, String account, int mode) {
        this.mode = mode;
        this.target = target;
        this.title = title;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String account = this.account;
        String title = this.title;
        AppCompatActivity target = this.target;
        switch (this.mode) {
            case 0:
                CustomOrderDetailActivity customOrderDetailActivity = (CustomOrderDetailActivity) target;
                SignInBinding signInBinding = customOrderDetailActivity.binding;
                // If the activity's binding is still null, this throws
                // UninitializedPropertyAccessException naming binding, and the throw null after it
                // is never reached.
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is disabled before the launch so it cannot start a second task while
                // it stays disabled; the coroutine belongs to the activity's lifecycle scope and
                // is cancelled when that activity is destroyed.
                signInBinding.secondaryButton.setEnabled(false);
                coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(customOrderDetailActivity), null, new SubmitAccountInfo(customOrderDetailActivity, title, account, null), 3);
                break;
            default:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) target;
                RegisterBinding registerBinding = orderDetailActivity.binding;
                if (registerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                registerBinding.primaryButton.setEnabled(false);
                coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(orderDetailActivity), null, new CredentialResubmitter(orderDetailActivity, title, account, null), 3);
                break;
        }
    }
}
