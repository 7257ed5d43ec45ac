/*
 * Fetches the favorites for a fragment, gives them to its adapter, then shows the list with a
 * count or, for an empty list, a prompt whose button opens the gallery. On failure it shows a
 * prompt whose button reruns fragment.loadFavorites. The task class wraps this call as a suspend
 * lambda.
 */
package app.async

import android.view.View
import com.braridex.app.BraridexApp
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadFavorites(
    app: BraridexApp,
    fragment: FavoritesFragment,
) {
    try {
        val favorites = app.repository.fetchFavorites()
        fragment.binding.progressBar.visibility = View.GONE
        fragment.adapter.setItems(favorites)
        if (favorites.isEmpty()) {
            fragment.showLoginPrompt(
                "还没有收藏",
                "在图片详情中点「收藏」，喜欢的图片就会出现在这里。",
                "去图库看看",
                fragment::openGallery,
            )
            // Returning here leaves the count text and list hidden when there are no favorites.
            return
        }
        fragment.binding.countText.text = "${favorites.size} 张"
        fragment.binding.countText.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.VISIBLE
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it never shows up as a load error prompt.
        throw error
    } catch (error: Exception) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.showLoginPrompt(
            "暂时无法加载收藏",
            error.message ?: "请检查网络后重试。",
            "重新加载",
            fragment::loadFavorites,
        )
    }
}

// The task FavoritesFragment.loadFavorites() launches while logged in.
internal class LoadFavoritesTask(
    private val app: BraridexApp,
    private val fragment: FavoritesFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFavorites(app, fragment)
}
