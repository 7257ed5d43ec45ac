/*
 * Posts an empty JSON body to the current order's confirm-result endpoint after a login check. On
 * success it shows a toast and reloads the order; on failure it shows the error message or a
 * fallback text.
 */
package app.async

import app.api.AppRepository
import app.util.ViewUtils
import app.net.ApiContext
import com.braridex.app.ui.CustomOrderDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Confirm completed work images and refresh the order detail page.
internal class ConfirmResultTask(
    private val activity: CustomOrderDetailActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // Runs confirm() when CustomOrderDialogListener launches this task.
    override suspend fun invoke(scope: CoroutineScope) = confirm()

    suspend fun confirm() {
        runCatching {
            val repository = ViewUtils.getApp(activity).text
            val id = activity.orderId
            // requireLogin runs before the post, so if it throws, no request is sent and the error
            // reaches onFailure.
            repository.requireLogin()
            (repository.c as ApiContext).post("/api/custom-orders/${AppRepository.urlEncode(id)}/confirm-result", JSONObject())
        }.onSuccess {
            activity.showToast("已确认制作图片")
            activity.loadOrder(true)
        }.onFailure {
            activity.showToast(it.message ?: "确认失败")
        }
        // Runs after both onSuccess and onFailure, so the button is usable again whatever the
        // outcome.
        activity.binding.primaryButton.isEnabled = true
    }
}
