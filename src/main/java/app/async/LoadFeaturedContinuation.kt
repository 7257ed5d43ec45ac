/*
 * Fetches the first showcase page of three items, drops repeated ids and shows the rest in
 * tagAdapter, switching between the featured list and its empty text. Failures other than
 * cancellation set the failure text and show errorView.
 */
package app.async

import androidx.core.view.isVisible
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 读取成品列表，去重后展示前几项。 */
suspend fun SearchFragment.loadFeatured() {
    try {
        val page = ImageLoaderFactory.get(requireContext()).obtainBytes().fetchShowcase(page = 1, pageSize = 3)
        val featured = page.items
            .distinctBy { it.id }
            .take(3)
        tagAdapter.setItems(featured)
        binding.featuredList.isVisible = featured.isNotEmpty()
        binding.featuredEmpty.isVisible = featured.isEmpty()
        binding.featuredEmpty.text = "暂无展示成品"
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        binding.featuredEmpty.text = "成品加载失败"
        binding.errorView.isVisible = true
    }
}

// The task SearchFragment.loadProducts() launches.
internal class LoadFeaturedContinuation(
    private val fragment: SearchFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadFeatured()
}
