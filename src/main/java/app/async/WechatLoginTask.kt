/*
 * Exchanges a WeChat authorization code and state for a login, then brings the user to the Mine
 * tab. If Mine is already selected, a fresh MineFragment replaces the current one. Otherwise the
 * tab is selected programmatically. Failures show the error message or a fixed fallback.
 */
package app.async

import app.util.ViewUtils
import com.braridex.app.R
import com.braridex.app.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class WechatLoginTask(
    private val activity: MainActivity,
    private val code: String,
    private val state: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    // Runs login() when MainActivity.onResume launches this task.
    override suspend fun invoke(scope: CoroutineScope) = login()

    suspend fun login() {
        runCatching { ViewUtils.getApp(activity).repository.wechatLogin(code, state) }
            .onSuccess {
                activity.showToast("微信登录成功")
                val binding = activity.binding
                // Replacing rather than reselecting makes sure the Mine screen is rebuilt after
                // login even when that tab is already current.
                if (binding.bottomNav.selectedItemId == R.id.navMine) {
                    activity.replaceFragment(MineFragment())
                } else {
                    binding.bottomNav.selectedItemId = R.id.navMine
                }
            }
            .onFailure { error -> activity.showToast(error.message ?: "微信登录失败") }
    }
}
