package app.async

import com.braridex.app.R
import com.braridex.app.ui.MainActivity

internal class WechatLoginTask(
    private val activity: MainActivity,
    private val code: String,
    private val state: String,
) {

    suspend fun login() {
        runCatching { activity.getApp().repository.wechatLogin(code, state) }
            .onSuccess {
                activity.showToast("微信登录成功")
                val binding = activity.binding
                // If Mine is already the selected tab, a fresh MineFragment replaces it so it
                // reloads after login. Otherwise selecting the tab switches to it.
                if (binding.bottomNav.selectedItemId == R.id.navMine) {
                    activity.replaceFragment(MineFragment())
                } else {
                    binding.bottomNav.selectedItemId = R.id.navMine
                }
            }
            .onFailure { error -> activity.showToast(error.message ?: "微信登录失败") }
    }
}
