/*
 * Shows the number of custom orders in the Mine screen's message counter. A child coroutine in the
 * same scope loads the order and favorite counters through FavoriteCountLoader. A failed fetch
 * leaves its own views unchanged, and cancellation is rethrown so the launching scope can stop.
 */
package app.async

import android.view.View
import com.braridex.app.BraridexApp
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CartCountLoader(
    private val app: BraridexApp,
    private val mine: MineFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    // Runs load() when MineFragment launches this task; completion is the null Java passes.
    override suspend fun invoke(scope: CoroutineScope) = scope.load()

    suspend fun CoroutineScope.load() {
        // Launched first so the stats request runs alongside the custom-orders request rather than
        // after it.
        launch {
            FavoriteCountLoader(app, mine).load()
        }
        val customOrders = try {
            app.repository.fetchCustomOrders()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other error ends the method early, so messageText keeps its previous text and
            // visibility.
            return
        }
        try {
            mine.binding.messageText.text = "${customOrders.size} 笔"
            mine.binding.messageText.visibility = View.VISIBLE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures while updating the views are ignored
        }
    }
}
