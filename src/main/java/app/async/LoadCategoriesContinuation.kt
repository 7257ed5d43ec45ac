/*
 * Loads the category list through ImageLoaderFactory, hands it to galleryAdapter and fills in the
 * total-image and category counts, showing the empty text when there are no categories. Other
 * failures show an error text and the retry button, and the loading view is hidden on every exit.
 * LoadCategoriesContinuation's invoke ignores its scope and only runs loadCategories.
 */
package app.async

import androidx.core.view.isVisible
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 读取图库分类并更新分类统计展示。 */
suspend fun SearchFragment.loadCategories() {
    try {
        val categories = ImageLoaderFactory.get(requireContext()).obtainBytes().fetchCategories()
        galleryAdapter.setCategories(categories)
        // Counts are summed as Long so that large totals can't overflow Int. For example, counts
        // 1200 and 34 give "共 1,234 张".
        val total = categories.sumOf { it.count.toLong() }
        binding.totalText.text = "共 ${NumberFormat.getIntegerInstance(Locale.CHINA).format(total)} 张"
        binding.countText.text = "${categories.size} 个分类"
        binding.emptyText.isVisible = categories.isEmpty()
        binding.emptyText.text = "暂无图库分类"
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of showing the failure text.
        if (e is CancellationException) throw e
        binding.emptyText.text = "图库分类加载失败"
        binding.emptyText.isVisible = true
        binding.retryButton.isVisible = true
    } finally {
        // Safe calls skip this when binding is null.
        binding?.loadingView?.isVisible = false
    }
}

// The task SearchFragment.loadRecommended() launches.
internal class LoadCategoriesContinuation(
    private val fragment: SearchFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadCategories()
}
