/*
 * Loads the gallery notice for SearchFragment and shows it once for each distinct text.
 * ViewCreatedTask runs GalleryNoticeLoader.load. That reveals the notice view and makes tapping it
 * reopen the dialog. It also opens the dialog automatically unless the stored acknowledged text
 * matches the notice. Pressing the dialog's positive button stores the notice in the
 * gallery_notice preferences, so a changed notice appears again.
 */
package app.async

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The task SearchFragment launches once its view exists: loads the gallery notice.
internal class ViewCreatedTask(
    private val fragment: SearchFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GalleryNoticeLoader(fragment).load()
}

internal class GalleryNoticeLoader(private val fragment: SearchFragment) {

    suspend fun load() {
        val notice = try {
            ViewUtils.getApp(fragment.requireContext()).repository.fetchNotice()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed fetch ends quietly and leaves the notice view as it was.
            return
        }
        // A blank notice changes nothing: the view keeps its prior visibility and no dialog opens.
        if (notice.isBlank()) return
        val prefs = fragment.requireActivity().getSharedPreferences("gallery_notice", Context.MODE_PRIVATE)
        fragment.binding.noticeView.visibility = View.VISIBLE
        fragment.binding.noticeView.setOnClickListener {
            showNoticeDialog(fragment, notice, prefs)
        }
        val acknowledged = prefs.getString("acknowledged", "")
        // Exact string comparison: any edit to the notice text, even in whitespace, makes it
        // unacknowledged again.
        if (acknowledged != notice) showNoticeDialog(fragment, notice, prefs)
    }

    // The JVM name leaves GalleryNoticeLoader.showNoticeDialog(...) to the static below.
    @JvmName("showNotice")
    private fun showNoticeDialog(fragment: SearchFragment, message: String, preferences: SharedPreferences) {
        // Only the positive button stores the acknowledgement, via apply(). Dismissing the dialog
        // any other way stores nothing, so it opens again on the next load.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle("图库公告")
            .setMessage(message)
            .setPositiveButton("我知道了"
            ) { _, _ ->
                preferences.edit().putString("acknowledged", message).apply()
            }
            .show()
    }

    companion object {
        // The notice view's click listener (GalleryDialogClickListener, Java) opens the dialog here.
        @JvmStatic
        fun showNoticeDialog(fragment: SearchFragment, message: String, preferences: SharedPreferences) =
            GalleryNoticeLoader(fragment).showNoticeDialog(fragment, message, preferences)
    }
}
