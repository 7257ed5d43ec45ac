/*
 * Fetches one page of 20 images for the activity's categoryId, keyword and page. Page 1 replaces
 * the adapter items and later pages append to them, then the total text is updated. A failure sets
 * loadFailed, and loading is cleared and updateStatus runs on every exit, including cancellation.
 */
package app.async

import com.braridex.app.ui.GalleryActivity
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 加载图库图片列表，并更新总数展示。 */
suspend fun GalleryActivity.loadCount() {
    try {
        val result = ImageLoaderFactory.get(this).obtainBytes().fetchImagePage(
            categoryId = categoryId,
            keyword = keyword,
            page = page,
            pageSize = 20
        )
        if (this.page == 1) adapter.setItems(result.images) else adapter.appendItems(result.images)
        binding.countText.text = "共 ${NumberFormat.getIntegerInstance(Locale.CHINA).format(result.total)} 张"
        // With total 45, after page 2 the check 40 < 45 keeps hasMore true, and after page 3 the
        // check 60 ≥ 45 ends it. An empty page also ends it.
        hasMore = result.images.isNotEmpty() && this.page * 20 < result.total
        // The page advances only on success, so a failed load asks for the same page again.
        this.page += 1
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        loadFailed = true
    } finally {
        loading = false
        updateStatus()
    }
}

// The task GalleryActivity.loadNextPage() launches.
internal class LoadCountContinuation(
    private val activity: GalleryActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadCount()
}
