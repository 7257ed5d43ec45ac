/*
 * Handles the two buttons of the order form on OrderActivity: type 0 closes the screen and any
 * other type validates and submits. Submission reads and trims the account and key fields, marks
 * the first blank one with an inline error, and requires a logged-in session. Only then does it
 * disable the save button and launch OrderSubmitter in the activity's lifecycle scope with the
 * trimmed values.
 */
package app.async;

import android.text.Editable;
import android.view.View;

import com.braridex.app.ui.OrderActivity;

import app.util.ViewUtils;
import app.ui.binding.CardFormBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final OrderActivity activity;

    public OrderSubmitClickListener(OrderActivity orderActivity, int i) {
        this.type = i;
        this.activity = orderActivity;
    }

    @Override
    public final void onClick(View view) {
        OrderActivity orderActivity = this.activity;
        switch (this.type) {
            case 0: {
                int i = OrderActivity.ZERO;
                orderActivity.finish();
                return;
            }
            default: {
                CardFormBinding cardFormBinding = orderActivity.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same holds for each repeat of this check below.
                if (cardFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = cardFormBinding.searchInput.getText();
                String rawAccount;
                String str;
                // Trimmed text, with null mapped to empty, so "  abc " is checked and submitted as
                // "abc".
                if (text != null && (rawAccount = text.toString()) != null) {
                    str = StringsKt.trim((CharSequence) rawAccount).toString();
                } else {
                    str = null;
                }
                String str3 = "";
                if (str == null) {
                    str = "";
                }
                CardFormBinding cardFormBinding2 = orderActivity.binding;
                if (cardFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = cardFormBinding2.secondInput.getText();
                String rawKey;
                String str2;
                if (text2 != null && (rawKey = text2.toString()) != null) {
                    str2 = StringsKt.trim((CharSequence) rawKey).toString();
                } else {
                    str2 = null;
                }
                if (str2 != null) {
                    str3 = str2;
                }
                // The account is checked first, so when both fields are blank only the account
                // field gets an error.
                if (StringsKt.isBlank(str)) {
                    CardFormBinding cardFormBinding3 = orderActivity.binding;
                    if (cardFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardFormBinding3.searchInput.setError("请输入游戏账号");
                } else if (StringsKt.isBlank(str3)) {
                    CardFormBinding cardFormBinding4 = orderActivity.binding;
                    if (cardFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardFormBinding4.secondInput.setError("请输入登录密钥");
                } else if (!ViewUtils.getApp(orderActivity).session().isLoggedIn()) {
                    dialog.MaterialDialogBuilder dialogBuilder = new dialog.MaterialDialogBuilder(orderActivity);
                    compat.AlertParams params = dialogBuilder.b;
                    params.d = "需要微信登录";
                    params.f = "登录后才能把 APP 订单保存到与小程序相同的账号。请先返回“我的”页面登录。";
                    dialogBuilder.h("知道了", null);
                    dialogBuilder.f();
                } else {
                    CardFormBinding cardFormBinding5 = orderActivity.binding;
                    if (cardFormBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button is disabled and relabelled before the launch so repeated taps
                    // cannot start a second order; nothing in this listener re-enables it.
                    cardFormBinding5.saveButton.setEnabled(false);
                    CardFormBinding cardFormBinding6 = orderActivity.binding;
                    if (cardFormBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardFormBinding6.saveButton.setText("正在创建订单…");
                    // Running in the activity's lifecycle scope, the submission is cancelled if
                    // the activity is destroyed.
                    coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(orderActivity), null,
                            new OrderSubmitter(orderActivity, str, str3, null), 3);
                }
                return;
            }
        }
    }
}
