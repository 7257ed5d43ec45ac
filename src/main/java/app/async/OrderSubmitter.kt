/*
 * Creates an order from OrderActivity's inputs and moves to the next screen. On success it clears
 * the second input, opens OrderDetailActivity for the new order with open_checkout set, and
 * finishes. An OrderConfirmException shows its message, opens the orders list and finishes. Any
 * other failure re-enables the save button, restores its label and shows a toast.
 */
package app.async

import android.content.Intent
import android.widget.Toast
import app.util.ViewUtils
import app.data.model.OrderConfirmException
import com.braridex.app.ui.OrderActivity
import com.braridex.app.ui.OrderDetailActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class OrderSubmitter(
    private val activity: OrderActivity,
    private val orderId: String,
    private val remark: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    // Runs submit() when OrderSubmitClickListener launches this task.
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        runCatching {
            // Each text field is trimmed, and a null Editable becomes an empty string. Note the
            // argument order: first, fourth, then third input.
            ViewUtils.getApp(activity).repository.createOrder(
                activity.imageId,
                orderId,
                remark,
                activity.binding.firstInput.text?.toString()?.trim().orEmpty(),
                activity.binding.fourthInput.text?.toString()?.trim().orEmpty(),
                activity.binding.thirdInput.text?.toString()?.trim().orEmpty(),
            )
        }.onSuccess { result ->
            activity.binding.secondInput.text?.clear()
            // The detail screen receives the new order's id plus a true open_checkout extra.
            val intent = Intent(activity, OrderDetailActivity::class.java)
                .putExtra("order_id", result.orderId)
                .putExtra("open_checkout", true)
            activity.startActivity(intent)
            activity.finish()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            if (error is OrderConfirmException) {
                Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                activity.startActivity(ViewUtils.createOrdersIntent(activity, false))
                activity.finish()
            } else {
                // Re-enabled with its label restored so the user can retry after a
                // non-confirmation error.
                activity.binding.saveButton.isEnabled = true
                activity.binding.saveButton.text = "提交并前往微信"
                Toast.makeText(activity, error.message ?: "创建订单失败", Toast.LENGTH_LONG).show()
            }
        }
    }
}
