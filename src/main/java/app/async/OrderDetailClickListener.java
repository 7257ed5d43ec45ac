/*
 * Handles taps on the order detail screen by forwarding each one to the OrderDetailActivity
 * captured at construction. Most codes call a single activity method directly. Code 4 is the
 * exception: it validates the two credential fields itself and shows a confirmation dialog before
 * anything is submitted.
 */
package app.async;

import android.text.Editable;
import android.view.View;

import com.braridex.app.ui.OrderDetailActivity;

import app.data.model.OrderDetail;
import app.ui.binding.RegisterBinding;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The type fixed at construction decides the action. 0 closes, 1 confirms, 2 and 3 call AppUtils.openOrderMiniProgram
 * with the order id, 4 resubmits credentials, 5 and 6 open the confirm dialog, and 7 or more opens
 * the image URL.
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Every branch acts through this activity; the listener keeps no other state.
     */
    public final OrderDetailActivity activity;

    public OrderDetailClickListener(OrderDetailActivity orderDetailActivity, int i) {
        this.type = i;
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailActivity orderDetailActivity = this.activity;
        switch (this.type) {
            case 0: {
                int i = OrderDetailActivity.ZERO;
                orderDetailActivity.finish();
                return;
            }
            case 1: {
                int i2 = OrderDetailActivity.ZERO;
                orderDetailActivity.confirmOrder();
                return;
            }
            case 2: {
                // Codes 2 and 3 behave identically, both passing the current orderId and false.
                AppUtils.openOrderMiniProgram(orderDetailActivity, orderDetailActivity.orderId, false);
                return;
            }
            case 3: {
                AppUtils.openOrderMiniProgram(orderDetailActivity, orderDetailActivity.orderId, false);
                return;
            }
            case 4: {
                // Resubmission proceeds only when an order is loaded and its status equals
                // "credentials_required" exactly; otherwise the tap does nothing and shows no
                // message.
                OrderDetail orderDetail = orderDetailActivity.order;
                if (orderDetail != null && orderDetail.status.equals("credentials_required")) {
                    RegisterBinding registerBinding = orderDetailActivity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    if (registerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = registerBinding.emailInput.getText();
                    String rawAccount;
                    String str;
                    // A null Editable becomes an empty string, so the blank check below covers
                    // missing and whitespace-only input alike; e.g. "  abc " becomes "abc", while
                    // "   " becomes "" and triggers the account message.
                    if (text != null && (rawAccount = text.toString()) != null) {
                        str = StringsKt.trim((CharSequence) rawAccount).toString();
                    } else {
                        str = null;
                    }
                    String str4 = "";
                    if (str == null) {
                        str = "";
                    }
                    RegisterBinding registerBinding2 = orderDetailActivity.binding;
                    if (registerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = registerBinding2.confirmInput.getText();
                    String rawKey;
                    String str3;
                    // The key field goes through the same trim and null-to-empty steps as the
                    // account.
                    if (text2 != null && (rawKey = text2.toString()) != null) {
                        str3 = StringsKt.trim((CharSequence) rawKey).toString();
                    } else {
                        str3 = null;
                    }
                    if (str3 != null) {
                        str4 = str3;
                    }
                    // The account is checked before the key, so only the first problem is reported
                    // per tap.
                    if (StringsKt.isBlank(str)) {
                        orderDetailActivity.showMessage("请输入游戏账号");
                    } else if (StringsKt.isBlank(str4)) {
                        orderDetailActivity.showMessage("请重新输入登录密钥");
                    } else {
                        // Nothing is sent here; the trimmed account and key are handed to
                        // AccountSubmitListener with code 1, so what gets submitted is exactly
                        // what passed validation.
                        dialog.MaterialDialogBuilder dialogBuilder = new dialog.MaterialDialogBuilder(orderDetailActivity);
                        compat.AlertParams params = dialogBuilder.b;
                        params.d = "确认重新提交";
                        params.f = "请确认账号和登录密钥已检查无误。提交后商家会继续处理订单。";
                        dialogBuilder.g("再检查", null);
                        dialogBuilder.h("确认提交", new AccountSubmitListener(orderDetailActivity, str, str4, 1));
                        dialogBuilder.f();
                    }
                }
                return;
            }
            case 5: {
                int i3 = OrderDetailActivity.ZERO;
                // Codes 5 and 6 differ only in the flag passed to showConfirmDialog.
                orderDetailActivity.showConfirmDialog(false);
                return;
            }
            case 6: {
                int i4 = OrderDetailActivity.ZERO;
                orderDetailActivity.showConfirmDialog(true);
                return;
            }
            case 7: {
                int i5 = OrderDetailActivity.ZERO;
                orderDetailActivity.openImageUrl();
                return;
            }
            default: {
                int i6 = OrderDetailActivity.ZERO;
                orderDetailActivity.openImageUrl();
                return;
            }
        }
    }
}
