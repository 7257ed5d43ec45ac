/*
 * Sends three trimmed text fields with the order and product ids through the app's api, then shows
 * the outcome in a toast and reloads the order on success.
 */
package app.async

import app.util.ViewUtils
import com.braridex.app.ui.OrderDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CredentialResubmitter(
    private val activity: OrderDetailActivity,
    private val orderId: String,
    private val productId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val binding get() = activity.binding

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // This local shadows the constructor's orderId, so the activity's id is passed first
            // and the constructor's id second, through the qualified this.
            val orderId = activity.orderId
            val nickname = binding.passwordInput.text?.toString().orEmpty().trim()
            val secondLevel = binding.phoneInput.text?.toString().orEmpty().trim()
            val remark = binding.nameInput.text?.toString().orEmpty().trim()
            ViewUtils.getApp(activity).api().submitOrderCredentials(orderId, this@CredentialResubmitter.orderId, productId, nickname, secondLevel, remark)
        }.onSuccess {
            binding.confirmInput.text?.clear()
            activity.showToast("资料已重新提交")
            activity.loadOrder()
        }.onFailure { error ->
            activity.showToast(error.message ?: "资料提交失败")
        }
        // runCatching catches the error, so this line runs after both success and failure and the
        // button is always enabled again.
        binding.primaryButton.setEnabled(true)
    }
}
