package app.async

import app.api.AppRepository
import app.base.url.ViewUtils
import com.braridex.app.ui.CustomOrderDetailActivity

// Confirm completed work images and refresh the order detail page.
internal class ConfirmResultTask(
    private val activity: CustomOrderDetailActivity
) {
    suspend fun confirm() {
        runCatching {
            val repository = ViewUtils.getApp(activity).text
            val id = activity.orderId
            repository.ensureLoggedIn()
            repository.secondary.post("/api/custom-orders/${AppRepository.orEmpty(id)}/confirm-result")
        }.onSuccess {
            activity.showToast("已确认制作图片")
            activity.loadOrder(showLoading = true)
        }.onFailure {
            activity.showToast(it.message ?: "确认失败")
        }
        // This runs after either outcome, so the primary button is re-enabled whether or not the
        // confirmation succeeded.
        activity.binding.primaryButton.isEnabled = true
    }
}
