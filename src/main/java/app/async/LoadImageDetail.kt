/*
 * Loads one image's detail into the detail screen. For a logged-in session it then starts a
 * separate favorite check. When the detail has a category id but a blank name, it looks the name
 * up in the category list. The shadow view is hidden whatever the outcome.
 */
package app.async

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.ViewUtils
import com.braridex.app.ui.DetailActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadImageDetail(activity: DetailActivity) {
    try {
        val detail = ViewUtils.getApp(activity).repository.fetchImageDetail(activity.imageId)
        activity.detail = detail
        DetailActivity.showDetail(activity, detail)
        if (ViewUtils.getApp(activity).session.isLoggedIn()) {
            // Launched on the activity's lifecycle scope, so this load goes on without waiting for
            // the favorite check.
            activity.lifecycleScope.launch { checkCollected(activity) }
        }
        if (detail.categoryName.isBlank() && !detail.categoryId.isBlank()) {
            ViewUtils.getApp(activity).repository.fetchCategories()
                .firstOrNull { category -> category.id == detail.categoryId }
                ?.let { category -> activity.binding.messageText.text = category.name }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // The error replaces the title only when no detail was stored yet; a failed category
        // lookup keeps the shown detail.
        if (activity.detail == null) {
            activity.binding.titleText.text = error.message ?: "图片详情暂时无法加载"
            activity.binding.dividerView.visibility = View.VISIBLE
        }
    } finally {
        activity.binding.shadowView.visibility = View.GONE
    }
}

// The task DetailActivity.loadDetail() launches.
internal class LoadImageDetail(
    private val activity: DetailActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadImageDetail(activity)
}
