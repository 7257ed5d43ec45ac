/*
 * Receives WeChat Open SDK callbacks in a short-lived activity. onCreate and onNewIntent pass the
 * launching intent to the SDK's handleIntent, which reports back through onReq or onResp. If there
 * is no API or the intent isn't handled, the activity finishes at once. A login response is
 * checked against the pending "wechat_state" preference: the code is stored on a match and an
 * error message otherwise, then MainActivity is brought forward.
 */
package com.i157.qtk.wxapi

import app.util.ViewUtils
import app.data.model.SessionStore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.braridex.app.ui.MainActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Lazy, so the store is only built on first use, after the activity has a context.
     */
    private val store by lazy { SessionStore(ViewUtils.getApp(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent

        if (intent != null) {
            val api = ViewUtils.getApp(this).wechat().api()
            if (api != null && api.handleIntent(intent, this)) return
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent makes later getIntent calls return the newest one, not the original
        // launch intent.
        this.intent = intent

        if (intent != null) {
            val api = ViewUtils.getApp(this).wechat().api()
            if (api != null && api.handleIntent(intent, this)) return
        }
        finish()
    }

    override fun onReq(req: BaseReq?) {
        // If WeChat asks to show a message and this activity is alone in its task, the app's
        // launch activity is started so finishing doesn't leave the user with nothing.
        if (req?.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // This cast throws ClassCastException if a COMMAND_SENDAUTH response is not a
                // SendAuth.Resp.
                resp as SendAuth.Resp

                // Success needs ERR_OK, a non-blank state and code, and a state equal to the
                // stored one. The one-shot state is then removed and the validated state and code
                // are saved.
                val success = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    val state = resp.state.orEmpty()
                    val code = resp.code.orEmpty()
                    // Locking on the store makes the read, compare and write one step for any
                    // other code that also locks on this instance.
                    synchronized(store) {
                        if (
                            state.isNotBlank() &&
                            code.isNotBlank() &&
                            state == store.prefs.getString("wechat_state", null)
                        ) {
                            store.prefs.edit()
                                .remove("wechat_state")
                                .putString("wechat_validated_state", state)
                                .putString("wechat_code", code)
                                .apply()
                            true
                        } else false
                    }
                } else {
                    // The pending state is cleared only if the response echoes it or has none, so
                    // a stale response won't erase a newer login's state.
                    val state = resp.state
                    val prefs = store.prefs
                    if (state == null || prefs.getString("wechat_state", null) == state) {
                        prefs.edit().remove("wechat_state").apply()
                    }
                    false
                }

                val message = when {
                    success -> ""
                    resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED -> "微信登录授权被拒绝"
                    resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> "已取消微信登录"
                    // Reaching here with ERR_OK means the state or code check failed.
                    resp.errCode == BaseResp.ErrCode.ERR_OK -> "微信登录状态校验失败，请重试"
                    else -> "微信登录失败，请重试"
                }
                if (!success) store.wechatError = message

                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, removing activities
                // above it and delivering this intent through onNewIntent.
                val intent = Intent(this, MainActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                }
                startActivity(intent)
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (resp.errCode) {
                    0, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        // SUCCESS——分享成功 / USER_CANCEL——用户取消都当作分享结束
                    }
                    else -> {
                        Toast.makeText(this, "微信分享未完成，请重试", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                when (resp.errCode) {
                    // A successful mini-program launch restarts the app only when this activity is
                    // the task's root.
                    0 -> if (isTaskRoot) {
                        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    }
                    else -> {
                        Toast.makeText(this, "小程序打开失败，请在微信搜索「球图库」", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Every response type, handled or not, ends this activity.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
