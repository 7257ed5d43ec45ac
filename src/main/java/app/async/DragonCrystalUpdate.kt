/*
 * After a login check, posts an empty JSON body to the current order's dragon-crystal-ready or
 * dragon-crystal-ack endpoint, chosen by the ready flag. Success reloads the order with false;
 * failure shows the error message or a fallback text.
 */
package app.async

import app.api.AppRepository
import app.util.ViewUtils
import app.net.ApiContext
import com.braridex.app.ui.CustomOrderDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Send a dragon crystal ready or acknowledgement request.
internal class DragonCrystalUpdate(
    private val activity: CustomOrderDetailActivity,
    completion: Continuation<Unit>?,
    private val ready: Boolean
) : suspend (CoroutineScope) -> Unit {
    // Runs update() when ConfirmDialogListener launches this task (Java passes the null
    // completion second).
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        runCatching {
            val repository = ViewUtils.getApp(activity).text
            val id = activity.orderId
            repository.requireLogin()
            // true selects the ready endpoint and false the acknowledgement endpoint; both paths
            // share the same encoded order id segment.
            if (ready) {
                (repository.c as ApiContext).post("/api/custom-orders/${AppRepository.urlEncode(id)}/dragon-crystal-ready", JSONObject())
            } else {
                (repository.c as ApiContext).post("/api/custom-orders/${AppRepository.urlEncode(id)}/dragon-crystal-ack", JSONObject())
            }
        }.onSuccess {
            activity.loadOrder(false)
        }.onFailure {
            activity.showToast(it.message ?: "操作失败")
        }
    }
}
