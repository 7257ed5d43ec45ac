/*
 * Loads one image's details from the app's repository for OrderActivity and fills its icon, label
 * and price views. If the fetch throws, a long toast shows the error's message (or a fixed
 * fallback) and the views stay unchanged. invoke, the coroutine entry, only runs load().
 */
package app.async

import android.widget.Toast
import app.util.ViewUtils
import coil.load
import com.braridex.app.ui.OrderActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class OrderProductLoader(private val activity: OrderActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    // Runs load() when OrderActivity launches this task.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val image = runCatching { ViewUtils.getApp(activity).repository.fetchImageDetail(activity.imageId) }
            .getOrElse { error ->
                Toast.makeText(activity, error.message ?: "商品加载失败", Toast.LENGTH_LONG).show()
                // Returns from load itself, so none of the views below are touched after a failed
                // fetch.
                return
            }
        activity.binding.iconImage.load(image.thumbUrl) {
            crossfade(true)
        }
        // Blank parts are dropped, and the set removes a code equal to the name while keeping
        // order: name "A" with code "A" gives "A", with code "B" gives "A\nB".
        activity.binding.labelText.text = LinkedHashSet(
            listOf(image.displayName, image.code).filter { !it.isBlank() },
        ).toList().joinToString("\n")
        activity.binding.errorText.text = "应付 ¥" + image.priceYuan
    }
}
