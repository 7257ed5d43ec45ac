package app.async

import app.api.AppRepository
import app.base.url.ViewUtils
import com.braridex.app.ui.CustomOrderDetailActivity

// Send a dragon crystal ready or acknowledgement request.
internal class DragonCrystalUpdate(
    private val activity: CustomOrderDetailActivity,
    private val ready: Boolean
) {
    suspend fun update() {
        runCatching {
            val repository = ViewUtils.getApp(activity).text
            val id = activity.orderId
            // If the login check fails, no request is posted and the failure is shown as a toast.
            repository.ensureLoggedIn()
            // The ready flag picks the ready endpoint; otherwise the acknowledgement endpoint is
            // posted.
            if (ready) {
                repository.secondary.post("/api/custom-orders/${AppRepository.orEmpty(id)}/dragon-crystal-ready")
            } else {
                repository.secondary.post("/api/custom-orders/${AppRepository.orEmpty(id)}/dragon-crystal-ack")
            }
        }.onSuccess {
            activity.loadOrder(showLoading = false)
        }.onFailure {
            activity.showToast(it.message ?: "操作失败")
        }
    }
}
