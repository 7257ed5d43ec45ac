/*
 * Fetches the showcase page numbered by the feed's current page, 18 items per request, appends it
 * to the feed and gives the adapter a new list holding all feed items.
 */
package app.async

import app.util.ViewUtils
import com.braridex.app.ui.ShowcaseActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Load and append one showcase feed page.
internal class ShowcaseLoader(
    private val activity: ShowcaseActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // Runs load() when ShowcaseActivity.loadMore() launches this task.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val page = activity.feed.page
            val response = ViewUtils.getApp(activity).text.fetchShowcase(
                page = page,
                pageSize = 18
            )
            activity.feed.append(response)
            activity.adapter.setItems(activity.feed.items.toList())
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            // Errors other than cancellation only set loadFailed. The finally block clears loading
            // and refreshes the UI in every case, including cancellation.
            activity.loadFailed = true
        } finally {
            activity.loading = false
            activity.refreshUi()
        }
    }
}
