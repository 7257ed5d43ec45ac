/*
 * Routes the clicks of the custom-order detail screen through one listener class, chosen by the
 * mode fixed at construction. Most modes call straight into the activity (close, submit, image
 * chooser, confirm dialog) or open the order mini program. Modes 4 and 5 first check the loaded
 * order and then show a confirmation dialog, and that dialog's confirm listener
 * (CustomOrderDialogListener or AccountSubmitListener) starts the background work.
 */
package app.async;

import android.text.Editable;
import android.view.View;

import com.braridex.app.ui.CustomOrderDetailActivity;

import app.data.model.CustomOrderDetail;
import app.ui.binding.SignInBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomOrderClickListener implements View.OnClickListener {
    /**
     * Values with no case of their own fall to default and behave like mode 6, which opens the
     * image chooser.
     */
    public final int mode;
    public final CustomOrderDetailActivity activity;

    public CustomOrderClickListener(CustomOrderDetailActivity customOrderDetailActivity, int i) {
        this.mode = i;
        this.activity = customOrderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomOrderDetailActivity customOrderDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = CustomOrderDetailActivity.INITIAL_VALUE;
                customOrderDetailActivity.finish();
                break;
            case 1:
                int i2 = CustomOrderDetailActivity.INITIAL_VALUE;
                customOrderDetailActivity.submitOrder();
                break;
            case 2:
                // Modes 2 and 3 do the same thing: they open the mini program for this order id
                // with the flag set to true.
                AppUtils.openOrderMiniProgram(customOrderDetailActivity, customOrderDetailActivity.orderId, true);
                break;
            case 3:
                AppUtils.openOrderMiniProgram(customOrderDetailActivity, customOrderDetailActivity.orderId, true);
                break;
            case 4:
                CustomOrderDetail customOrderDetail = customOrderDetailActivity.order;
                // Nothing happens when no order is loaded yet or when the order does not allow its
                // result to be confirmed.
                if (customOrderDetail == null || !customOrderDetail.canConfirmResult()) {
                    return;
                }
                dialog.MaterialDialogBuilder builder = new dialog.MaterialDialogBuilder(customOrderDetailActivity);
                compat.AlertParams params = builder.b;
                params.d = "确认制作结果";
                // The message depends on accountSubmitted: one text asks the user to check the
                // images before the merchant continues with the submitted account, and the other
                // asks them to confirm and then enter the game account and password.
                params.f = customOrderDetail.accountSubmitted ? "请核对本次制作图片，确认后商家将按已提交的账号资料继续处理。" : "确认图片符合要求后，请填写游戏账号和密码，以便商家上传成品。";
                builder.g("再看看", null);
                // Only the confirm label carries a listener, and the other label is given null, so
                // it adds no action of its own.
                builder.h("确认无误", new CustomOrderDialogListener(customOrderDetailActivity, 0));
                builder.f();
                break;
            case 5:
                CustomOrderDetail customOrderDetail2 = customOrderDetailActivity.order;
                if (customOrderDetail2 == null || !customOrderDetail2.canSubmitAccount()) {
                    return;
                }
                SignInBinding signInBinding = customOrderDetailActivity.binding;
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = signInBinding.emailInput.getText();
                // Both fields are trimmed and a null text becomes an empty string, so an input of
                // ' player1 ' is used as 'player1' and an untouched field counts as blank.
                String account = text != null ? StringsKt.trim(text.toString()).toString() : null;
                if (account == null) {
                    account = "";
                }
                SignInBinding signInBinding2 = customOrderDetailActivity.binding;
                if (signInBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = signInBinding2.confirmInput.getText();
                String trimmedKey = text2 != null ? StringsKt.trim(text2.toString()).toString() : null;
                String key = trimmedKey != null ? trimmedKey : "";
                // The account is checked before the key, so when both are blank only the account
                // toast appears and no dialog is shown.
                if (StringsKt.isBlank(account)) {
                    customOrderDetailActivity.showToast("请输入游戏账号");
                    return;
                }
                if (StringsKt.isBlank(key)) {
                    customOrderDetailActivity.showToast("请输入登录密钥");
                    return;
                }
                dialog.MaterialDialogBuilder builder2 = new dialog.MaterialDialogBuilder(customOrderDetailActivity);
                compat.AlertParams params2 = builder2.b;
                params2.d = "确认提交账号资料";
                params2.f = "请确认游戏账号和登录密钥填写正确。提交后商家会按这些资料继续上传处理。";
                builder2.g("再检查", null);
                // The account fills the constructor's title slot and the key fills its account
                // slot, and AccountSubmitListener passes both on to SubmitAccountInfo in that
                // order.
                builder2.h("确认提交", new AccountSubmitListener(customOrderDetailActivity, account, key, 0));
                builder2.f();
                break;
            case 6:
                int i6 = CustomOrderDetailActivity.INITIAL_VALUE;
                customOrderDetailActivity.showImageChooser();
                break;
            case 7:
                int i7 = CustomOrderDetailActivity.INITIAL_VALUE;
                // Modes 7 and 8 differ only in the flag passed to showConfirmDialog: false here,
                // true in mode 8.
                customOrderDetailActivity.showConfirmDialog(false);
                break;
            case 8:
                int i8 = CustomOrderDetailActivity.INITIAL_VALUE;
                customOrderDetailActivity.showConfirmDialog(true);
                break;
            default:
                int i9 = CustomOrderDetailActivity.INITIAL_VALUE;
                customOrderDetailActivity.showImageChooser();
                break;
        }
    }
}
