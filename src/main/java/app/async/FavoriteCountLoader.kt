/*
 * Fetches user stats and writes the order count and favorite count into two Mine screen text
 * views, making both visible. CartCountLoader launches this as a child coroutine. A fetch error
 * returns without touching the views, and cancellation is rethrown.
 */
package app.async

import android.view.View
import com.braridex.app.BraridexApp
import java.util.concurrent.CancellationException

internal class FavoriteCountLoader(
    private val app: BraridexApp,
    private val mine: MineFragment,
) {

    suspend fun load() {
        val stats = try {
            app.repository.fetchUserStats()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        try {
            mine.binding.hintText.text = "${stats.orderCount} 笔"
            mine.binding.hintText.visibility = View.VISIBLE
            mine.binding.detailText.text = "已收藏 ${stats.favoriteCount} 张作品"
            mine.binding.detailText.visibility = View.VISIBLE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures while updating the views are ignored
        }
    }
}
