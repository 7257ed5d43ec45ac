/*
 * Flips the favorite state of the screen's image through the repository, stores the returned
 * state, refreshes the button and shows a toast. A failure only shows a toast and leaves the state
 * unchanged.
 */
package app.async

import android.widget.Toast
import app.util.ViewUtils
import com.braridex.app.ui.DetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun toggleFavorite(activity: DetailActivity) {
    runCatching {
        ViewUtils.getApp(activity).repository.toggleFavorite(activity.imageId)
    }.onSuccess { saved ->
        activity.favorited = saved
        DetailActivity.updateFavoriteButton(activity)
        Toast.makeText(activity, if (saved) "收藏成功" else "已取消收藏", Toast.LENGTH_SHORT).show()
    }.onFailure { error ->
        Toast.makeText(activity, error.message ?: "收藏失败", Toast.LENGTH_LONG).show()
    }
    // Re-enabled after either outcome, once the repository call has returned.
    activity.binding.okButton.isEnabled = true
}

// The task the favorite button launches (DetailClickListener, DetailActivity.toggleFavorite).
internal class ToggleFavorite(
    private val activity: DetailActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleFavorite(activity)
}
