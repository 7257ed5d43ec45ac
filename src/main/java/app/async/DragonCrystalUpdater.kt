package app.async

import app.api.AppRepository
import com.braridex.app.ui.OrderDetailActivity

internal class DragonCrystalUpdater(
    private val ready: Boolean,
    private val activity: OrderDetailActivity,
) {

    suspend fun update() {
        runCatching {
            val repository = activity.getApp().repository
            val orderId = activity.orderId
            repository.ensureLoggedIn()
            // ready selects the ready endpoint, otherwise the ack endpoint. orderId is URL-encoded
            // to stay one path segment.
            if (ready) {
                repository.client.post("/api/orders/" + AppRepository.urlEncode(orderId) + "/dragon-crystal-ready")
            } else {
                repository.client.post("/api/orders/" + AppRepository.urlEncode(orderId) + "/dragon-crystal-ack")
            }
        }.onSuccess {
            // The order reloads only after a successful post. On failure the displayed order stays
            // unchanged.
            activity.loadOrder()
        }.onFailure { error ->
            activity.showToast(error.message ?: "操作失败")
        }
    }
}
