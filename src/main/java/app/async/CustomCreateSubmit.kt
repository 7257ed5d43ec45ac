/*
 * Submits a new custom order: the selected image is encoded on the IO dispatcher, then passed with
 * the selection mode, content colors, border color and trimmed note to createCustomOrder. Any
 * failure from encoding or creation is captured by runCatching. Success replaces this screen with
 * the order detail page or the orders list, while failure is handled by exception type.
 */
package app.async

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.ViewUtils
import app.data.model.OrderConfirmException
import com.braridex.app.ui.CustomCreateActivity
import com.braridex.app.ui.CustomOrderDetailActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Encode the selected image, create the custom order, then open its detail page.
internal class CustomCreateSubmit(
    private val activity: CustomCreateActivity,
    private val selection: Uri,
    private val options: List<String>,
    private val intent: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // Runs submit() when DialogClickListener launches this task.
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        val result = runCatching {
            // Encoding runs off the main thread; withContext suspends until it finishes, and the
            // UI work below runs back on the caller's context.
            val base64 = withContext(Dispatchers.IO) { activity.imageEncodeCoroutine(selection) }
            ViewUtils.getApp(activity).text.createCustomOrder(
                mode = activity.selectionMode,
                contentColors = options,
                borderColor = intent,
                remark = activity.binding.noteInput.text?.toString().orEmpty().trim(),
                originalData = base64
            )
        }
        result.onSuccess { created ->
            val orderId = created.orderId
            // The detail page opens when the server returned a non-blank order id; without one
            // the custom orders list opens instead. Either way this screen closes.
            if (!orderId.isBlank()) {
                activity.startActivity(Intent(activity, CustomOrderDetailActivity::class.java)
                    .putExtra("order_id", orderId)
                    .putExtra("open_checkout", true))
            } else {
                activity.startActivity(ViewUtils.createOrdersIntent(activity, true))
            }
            activity.finish()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // An OrderConfirmException shows a long toast, opens the orders list and closes this
            // screen. Other errors keep the form open and restore the submit button's enabled
            // state and label so the user can retry.
            if (error is OrderConfirmException) {
                Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                activity.startActivity(ViewUtils.createOrdersIntent(activity, true))
                activity.finish()
            } else {
                activity.showToast(error.message ?: "定制订单创建失败")
                activity.binding.submitButton.isEnabled = true
                activity.binding.submitButton.text = "提交定制"
            }
        }
    }
}
