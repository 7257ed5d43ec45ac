/*
 * Asks the repository for the favorites list, marks the detail screen favorited when any entry's
 * id equals its image id, then refreshes the favorite button.
 */
package app.async

import app.util.ViewUtils
import com.braridex.app.ui.DetailActivity
import java.util.concurrent.CancellationException

suspend fun checkCollected(activity: DetailActivity) {
    try {
        val favorites = ViewUtils.getApp(activity).repository.fetchFavorites()
        activity.favorited = favorites.any { favorite -> favorite.id == activity.imageId }
        DetailActivity.updateFavoriteButton(activity)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // The favorite state stays as it was when the lookup fails
    } finally {
        // Runs after success, failure or cancellation, so the button always comes back enabled.
        activity.binding.okButton.isEnabled = true
    }
}
