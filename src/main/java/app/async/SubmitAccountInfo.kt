/*
 * Sends account data for a custom order and reports the outcome on the order screen. On success it
 * clears the confirm field, reloads the order and shows a dialog whose positive button uses
 * CustomOrderDialogListener. On failure it shows a toast. The secondary button is re-enabled
 * either way.
 */
package app.async

import app.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braridex.app.ui.CustomOrderDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun submitAccountInfo(activity: CustomOrderDetailActivity, orderId: String, itemKey: String) {
    val result = runCatching {
        // The request's order id is activity.orderId. The orderId and itemKey parameters go out as
        // account and password. The trimmed texts of passwordInput, phoneInput and nameInput
        // become nickname, secondLevel and remark, or an empty string when the text is null.
        ViewUtils.getApp(activity).repository.submitCustomOrderCredentials(
            orderId = activity.orderId,
            account = orderId,
            password = itemKey,
            nickname = activity.binding.passwordInput.text?.toString()?.trim().orEmpty(),
            secondLevel = activity.binding.phoneInput.text?.toString()?.trim().orEmpty(),
            remark = activity.binding.nameInput.text?.toString()?.trim().orEmpty(),
        )
    }

    if (result.isSuccess) {
        activity.binding.confirmInput.text?.clear()
        activity.loadOrder(false)

        MaterialAlertDialogBuilder(activity)
            .setTitle("账号资料已提交")
            .setMessage("要接收后续进度，可在这笔小程序订单中点击“开启微信订单进度提醒”，再由微信确认。")
            .setNegativeButton("稍后", null)
            .setPositiveButton("去微信开启", CustomOrderDialogListener(activity, 1))
            .show()
    }

    result.onFailure { error ->
        activity.showToast(error.message ?: "资料提交失败")
    }

    activity.binding.secondaryButton.isEnabled = true
}

// The task the credentials dialog launches (AccountSubmitListener): account, then login key.
internal class SubmitAccountInfo(
    private val activity: CustomOrderDetailActivity,
    private val account: String,
    private val key: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitAccountInfo(activity, account, key)
}
