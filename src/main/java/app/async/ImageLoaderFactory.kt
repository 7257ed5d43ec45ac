// Kotlin-side accessor for the app's repository: get(context) is the BraridexApp, whose obtainBytes() is the network AppRepository.
package app.async

import android.content.Context
import app.util.ViewUtils
import com.braridex.app.BraridexApp

object ImageLoaderFactory {
    @JvmStatic
    fun get(context: Context): BraridexApp = ViewUtils.getApp(context)
}
