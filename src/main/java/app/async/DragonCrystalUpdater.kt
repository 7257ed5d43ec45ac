/*
 * Posts one of two dragon-crystal actions for the activity's current order, then refreshes or
 * reports. The ready flag picks the endpoint: true posts to the dragon-crystal-ready path, false
 * to dragon-crystal-ack, both with an empty JSON body. requireLogin runs first, and an error there
 * skips the post.
 */
package app.async

import app.api.AppRepository
import app.util.ViewUtils
import app.net.ApiContext
import com.braridex.app.ui.OrderDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class DragonCrystalUpdater(
    private val ready: Boolean,
    private val activity: OrderDetailActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    // Runs update() when ConfirmDialogListener launches this task.
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        runCatching {
            val repository = ViewUtils.getApp(activity).repository
            val orderId = activity.orderId
            repository.requireLogin()
            if (ready) {
                (repository.c as ApiContext).post("/api/orders/" + AppRepository.urlEncode(orderId) + "/dragon-crystal-ready", JSONObject())
            } else {
                (repository.c as ApiContext).post("/api/orders/" + AppRepository.urlEncode(orderId) + "/dragon-crystal-ack", JSONObject())
            }
        }.onSuccess {
            // The order is reloaded only on success; on failure the screen is left as it was and a
            // toast shows the message, or a fixed fallback.
            activity.loadOrder()
        }.onFailure { error ->
            activity.showToast(error.message ?: "操作失败")
        }
    }
}
