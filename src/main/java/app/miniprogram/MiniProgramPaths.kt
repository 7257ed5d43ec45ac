// The mini-program share path of an image: ViewUtils.createDetailUrl ("pages/detail/detail?id=…&ref=…").
package app.miniprogram

import app.util.ViewUtils

object MiniProgramPaths {
    @JvmStatic
    fun buildPath(imageId: String, inviteCode: String): String = ViewUtils.createDetailUrl(imageId, inviteCode)
}
