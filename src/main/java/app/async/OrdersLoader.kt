/*
 * Fetches either custom orders or library orders, as chosen by the custom flag, and replaces the
 * matching adapter's rows with the result. It then writes the title with the row count and shows
 * the empty text only when no rows came back. On failure it puts a sync error in the empty text
 * and shows a long toast. The loading view is hidden only if the activity still shows the same
 * tab.
 */
package app.async

import android.view.View
import android.widget.Toast
import app.util.ViewUtils
import com.braridex.app.ui.OrdersActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Load and render order rows for the selected order tab.
internal class OrdersLoader(
    private val custom: Boolean,
    private val activity: OrdersActivity,
    private val title: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // Runs load() when OrdersActivity launches this task.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val repository = ViewUtils.getApp(activity).text
            val orders = if (custom) {
                val nextOrders = repository.fetchCustomOrders()
                val adapter = activity.customAdapter
                // Clearing before addAll replaces the rows instead of appending them, and
                // notifyDataSetChanged redraws the whole list.
                adapter.items.clear()
                adapter.items.addAll(nextOrders)
                adapter.notifyDataSetChanged()
                nextOrders
            } else {
                val nextOrders = repository.fetchOrderList()
                val adapter = activity.libraryAdapter
                adapter.items.clear()
                adapter.items.addAll(nextOrders)
                adapter.notifyDataSetChanged()
                nextOrders
            }
            val b = activity.binding
            // For example, 3 fetched orders put the title, a separator and the count 3 in the
            // summary.
            b.summaryText.text = "$title · ${orders.size} 笔"
            b.emptyText.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            b.emptyText.text = if (custom) "还没有给图定制" else "还没有图库订单"
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val b = activity.binding
            val adapter = b.recyclerView.adapter
            // The empty state only shows when an attached adapter has no rows.
            b.emptyText.visibility = if (adapter != null && adapter.itemCount == 0) View.VISIBLE else View.GONE
            b.emptyText.text = "订单同步失败\n${error.message.orEmpty()}"
            Toast.makeText(activity, error.message ?: "订单同步失败", Toast.LENGTH_LONG).show()
        } finally {
            // If the activity's custom flag changed while this load ran, this task leaves the
            // loading view alone.
            if (activity.custom == custom) {
                activity.binding.loadingView.visibility = View.GONE
            }
        }
    }
}
