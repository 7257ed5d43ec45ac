// The Application: one SessionStore, one network AppRepository (kind 17) and one WxShareHolder, under every accessor name the screens use.
package com.braridex.app

import android.app.Application
import app.api.AppRepository
import app.data.model.SessionStore
import app.wxshare.WxShareHolder

class BraridexApp : Application() {
    /**
     * by lazy builds this on first read, guarded by a lock by default, so all session accessors
     * below return one shared store.
     */
    val session: SessionStore by lazy { SessionStore(this) }

    /**
     * Reading the repository or the share holder first also creates the session, since both are
     * built from it.
     */
    val repository: AppRepository by lazy { AppRepository(session) }

    val wxShareHolder: WxShareHolder by lazy { WxShareHolder(this, session) }

    val text: AppRepository
        get() = repository

    /**
     * These aliases only forward to the lazy fields; none creates an instance.
     */
    fun sessionStore(): SessionStore = session

    fun getSettings(): SessionStore = session

    fun session(): SessionStore = session

    fun getLoginManager(): SessionStore = session

    fun b(): SessionStore = session

    fun api(): AppRepository = repository

    fun obtainBytes(): AppRepository = repository

    fun wechat(): WxShareHolder = wxShareHolder

    fun getShareHolder(): WxShareHolder = wxShareHolder

    fun getWxShare(): WxShareHolder = wxShareHolder
}
