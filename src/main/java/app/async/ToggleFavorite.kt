package app.async

import android.widget.Toast
import com.braridex.app.ui.DetailActivity

suspend fun toggleFavorite(activity: DetailActivity) {
    runCatching {
        // The returned flag is the new state: true means saved, false means removed.
        activity.app.repository.toggleFavorite(activity.imageId)
    }.onSuccess { saved ->
        activity.favorited = saved
        DetailActivity.updateFavoriteButton(activity)
        Toast.makeText(activity, if (saved) "收藏成功" else "已取消收藏", Toast.LENGTH_SHORT).show()
    }.onFailure { error ->
        Toast.makeText(activity, error.message ?: "收藏失败", Toast.LENGTH_LONG).show()
    }
    // Re-enabled after either outcome.
    activity.binding.okButton.isEnabled = true
}
