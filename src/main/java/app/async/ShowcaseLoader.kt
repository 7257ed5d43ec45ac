package app.async

import app.base.url.ViewUtils
import com.braridex.app.ui.ShowcaseActivity
import java.util.concurrent.CancellationException

// Load and append one showcase feed page.
internal class ShowcaseLoader(
    private val activity: ShowcaseActivity
) {
    suspend fun load() {
        try {
            val page = activity.feed.page
            val response = ViewUtils.getApp(activity).text.fetchShowcase(
                page = page,
                pageSize = 18
            )
            activity.feed.append(response)
            // The adapter gets a copy of every item gathered so far, not just this page.
            activity.adapter.appendItems(activity.feed.items.toList())
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            activity.loadFailed = true
        } finally {
            // Runs on success, failure and cancellation, so the loading flag always clears and the
            // UI is refreshed.
            activity.loading = false
            activity.refreshUi()
        }
    }
}
