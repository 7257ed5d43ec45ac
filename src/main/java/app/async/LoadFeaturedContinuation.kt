package app.async

import androidx.core.view.isVisible
import java.util.concurrent.CancellationException

/** 读取成品列表，去重后展示前几项。 */
suspend fun GalleryFragment.loadFeatured() {
    try {
        val page = ImageLoaderFactory.get(requireContext()).obtainBytes().fetchShowcase(page = 1, pageSize = 3)
        // Duplicate ids are dropped before taking three, keeping the first of each. The list is
        // shorter when the page has fewer distinct items.
        val featured = page.items
            .distinctBy { it.id }
            .take(3)
        featuredAdapter.setItems(featured)
        binding.featuredList.isVisible = featured.isNotEmpty()
        binding.featuredEmpty.isVisible = featured.isEmpty()
        binding.featuredEmpty.text = "暂无展示成品"
    } catch (e: Exception) {
        // Cancellation is rethrown, so it never shows the error view.
        if (e is CancellationException) throw e
        binding.featuredEmpty.text = "成品加载失败"
        binding.errorView.isVisible = true
    }
}
