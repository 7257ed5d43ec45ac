/*
 * Serves as one multi-purpose holder whose kind code in a decides what the two untyped slots b and
 * c contain. Each constructor fixes that kind and fills the slots, and each method casts b and c
 * to the types its kind stores, so a method called on an instance built for another kind fails
 * with ClassCastException. The kind-17 instances form the network layer: b holds the SessionStore
 * and c an ApiContext, and the suspend methods build paths and JSON bodies, send them and turn
 * each response's "data" object into model objects. The other kinds keep view, lifecycle and cache
 * state: position maps, saved-state providers, bitmap cache entries, layout records and
 * action-mode callbacks.
 */
package app.api

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import constraint.ConstraintAttribute
import constraint.ConstraintSet
import app.data.model.ApiException
import app.data.model.Category
import app.data.model.CreateOrderResult
import app.data.model.CustomOrderDetail
import app.data.model.CustomOrderSummary
import app.data.model.CustomResultVersion
import app.data.model.GalleryImage
import app.data.model.ImagePage
import app.data.model.LoginResult
import app.data.model.OrderDetail
import app.data.model.OrderResultVersion
import app.data.model.OrderSummary
import app.data.model.SessionStore
import app.data.model.ShowcaseImage
import app.data.model.ShowcasePage
import app.data.model.UserStats
import app.ui.binding.GalleryActivityBinding
import app.util.AppUtils
import app.util.ViewUtils.Companion.optJsonArrayAny as readArray
import app.util.ViewUtils.Companion.optBooleanAny as readBoolean
import app.util.ViewUtils.Companion.getIdString as readId
import app.util.ViewUtils.Companion.optIntAny as readInt
import app.util.ViewUtils.Companion.optStringAny as readString
import app.util.ViewUtils.Companion.optStringListAny as readStringList
import app.net.ApiContext
import app.net.LoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import menu.MenuWrapper
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.net.URLEncoder
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

// Shared holder whose behaviour depends on the kind stored in [a].
class AppRepository : emoji.EmojiProcessCallback, compat.OnApplyWindowInsetsListener, LoadCallback, imaging.StrongMemoryCache {
    /**
     * Kind code chosen by the constructor and never changed; toString tests it for 2, and the
     * constructors taking an explicit kind also use it to choose what to put in b and c.
     */
    @JvmField
    val a: Int

    /**
     * First slot; its type depends on a, and several methods replace it lazily (H grows it, the
     * span callback creates it on first use).
     */
    @JvmField
    var b: Any? = null

    /**
     * Second slot; like b its type depends on a, and i() and h0() may reassign it after
     * construction.
     */
    @JvmField
    var c: Any? = null

    /**
     * MainActivity's names for the slots of its kind-18 view binding: primary is the root layout
     * (b) and secondary the bottom navigation (c); the three-argument constructor fills both.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    // The kind-18 binding's bottom navigation, as WechatLoginTask reads it.
    val bottomNav: BottomNavigationView
        get() = c as BottomNavigationView

    /**
     * Sets only the kind, so b and c start as null; H, S and T treat a null b as no position array
     * yet.
     */
    constructor(kind: Int, flag: Boolean) {
        a = kind
    }

    /**
     * Stores an arbitrary pair; with kind 2, toString prints the pair as lower and upper bounds.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        a = kind
        b = first
        c = second
        primary = first
        secondary = second
    }

    /**
     * Builds the kind-17 network instance: requireLogin and wechatLogin read the session from b,
     * and every request goes through the ApiContext in c that wraps the same session.
     */
    constructor(session: SessionStore) {
        a = 17
        b = session
        c = ApiContext(session)
    }

    /**
     * Kind 16 also creates a nested kind-15 instance over the same registry in c, so both
     * instances see one provider map; any other kind stores just the registry.
     */
    constructor(registry: savedstate.SavedStateRegistry, kind: Int) {
        a = kind
        when (kind) {
            16 -> {
                b = registry
                c = AppRepository(registry, 15)
            }
            else -> b = registry
        }
    }

    /**
     * Kind 8 pairs the manager with an empty CopyOnWriteArrayList; iterators of that list are
     * snapshots, so the dispatch methods can walk it while other threads change it.
     */
    constructor(fragmentManager: fragment.FragmentManager) {
        a = 8
        b = fragmentManager
        c = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Kind 22 keeps the second-level cache in b and builds the sized cache in c, handing it this
     * instance so it can call back.
     */
    constructor(maxSize: Int, weakCache: imaging.WeakMemoryCache) {
        a = 22
        b = weakCache
        c = imaging.StrongCacheLru(maxSize, this)
    }

    /**
     * Kind 13 keeps one flag holder in c, starting with a set to 0; J and P overwrite all its
     * fields on every check instead of allocating new ones.
     */
    constructor(boundsCallback: recycler.BoundsCallback) {
        a = 13
        b = boundsCallback
        val boundFlags = recycler.BoundFlags()
        boundFlags.a = 0
        c = boundFlags
    }

    /**
     * Kind 7 wraps either an Animation in b or, in the next constructor, an AnimatorSet in c, so
     * exactly one of the two slots is non-null.
     */
    constructor(animation: Animation) {
        a = 7
        b = animation
        c = null
    }

    /**
     * The single animator is placed in a new AnimatorSet so callers of this kind always deal with
     * a set.
     */
    constructor(animator: Animator) {
        a = 7
        b = null
        val set = AnimatorSet()
        c = set
        set.play(animator)
    }

    /**
     * Copies parallel lists into primitive arrays; fractions needs at least as many entries as
     * colors, or indexing throws, and every element must really be an Int or Float, or the casts
     * throw.
     */
    constructor(colors: ArrayList<*>, fractions: ArrayList<*>) {
        a = 0
        val size = colors.size
        b = IntArray(size)
        c = FloatArray(size)
        for (index in 0 until size) {
            (b as IntArray)[index] = colors[index] as Int
            (c as FloatArray)[index] = fractions[index] as Float
        }
    }

    /**
     * Two colours get stops at 0 and 1, so the arrays always have equal length.
     */
    constructor(startColor: Int, endColor: Int) {
        a = 0
        b = intArrayOf(startColor, endColor)
        c = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colours get evenly spaced stops 0, 0.5 and 1, the middle one sitting halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        a = 0
        b = intArrayOf(startColor, centerColor, endColor)
        c = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 4 attaches a text watcher built from the EditText, then installs a process-wide
     * editable factory on the field.
     */
    constructor(editText: EditText) {
        a = 4
        b = editText
        val watcher = emoji.EmojiTextWatcher(editText)
        c = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking builds the shared factory only once: the outer test skips the
        // lock on later calls and the inner test stops two threads that both saw null from
        // building two factories.
        if (emoji.EmojiEditableFactory.b == null) {
            synchronized(emoji.EmojiEditableFactory.a) {
                if (emoji.EmojiEditableFactory.b == null) {
                    val factory = emoji.EmojiEditableFactory()
                    try {
                        emoji.EmojiEditableFactory.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            emoji.EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // a failed lookup leaves the watcher class unset
                    }
                    // The factory is published only after the class lookup above has run, so any
                    // caller that finds b set also finds the lookup done.
                    emoji.EmojiEditableFactory.b = factory
                }
            }
        }
        // Every EditText wrapped this way gets the same factory instance.
        editText.setEditableFactory(emoji.EmojiEditableFactory.b)
    }

    /**
     * Kind 20 keeps only the delegate in c; i0 reads its bounds and padding fields.
     */
    constructor(delegate: cards.CardShadowDelegate) {
        a = 20
        c = delegate
    }

    /**
     * Kind 14 sets up the map and the second collection used by d0, e, f0 and g0; any other kind
     * gets two empty SparseIntArrays, of which O clears the one in b.
     */
    constructor(kind: Int) {
        a = kind
        when (kind) {
            14 -> {
                b = collection.SimpleArrayMap(0)
                c = collection.LongSparseValues()
            }
            else -> {
                b = SparseIntArray()
                c = SparseIntArray()
            }
        }
    }

    /**
     * Kind 9 keeps the callback wrapper in b and the delegate in c; U and V read both.
     */
    constructor(delegate: compat.ActionModeState, callbackWrapper: compat.ActionModeCallbackWrapper) {
        a = 9
        c = delegate
        b = callbackWrapper
    }

    /**
     * If the manager in b has a parent, the same event is forwarded to the parent's dispatcher
     * first with recursive set to true, so ancestors are told before this level's list in c is
     * looked at; the methods B to E and r to z below follow the same pattern for their own events.
     */
    fun A(f: fragment.Fragment, bundle: Bundle?, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.A(f, bundle, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun B(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.B(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun C(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.C(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun D(f: fragment.Fragment, v: View, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.D(f, v, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun E(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.E(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Guard run first by every call that needs a signed-in user; it throws ApiException with a
     * message asking the user to sign in with WeChat, before any request is sent.
     */
    fun requireLogin() {
        if (!(b as SessionStore).isLoggedIn()) {
            throw ApiException("请先使用微信登录")
        }
    }

    /**
     * Makes sure the position array in b can be indexed at position, with every new slot set to
     * -1; the first call allocates max(position, 10) + 1 slots, so H(3) gives 11 slots and H(25)
     * gives 26.
     */
    fun H(position: Int) {
        val data = b as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            b = created
            Arrays.fill(created, -1)
            return
        }
        // Grows by doubling until the index fits: with 10 slots and position 25 the length goes
        // 10, 20, 40, the old values are copied into slots 0 to 9 and slots 10 to 39 become -1; a
        // position already in range changes nothing.
        if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            b = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    /**
     * Lists the signed-in user's favourites, passing readArray the alternative key names under
     * which the response may hold the list.
     */
    suspend fun fetchFavorites(): List<GalleryImage> {
        requireLogin()
        val response = (c as ApiContext).get("/api/favorites")
        val data = response.getJSONObject("data")
        val array = readArray(data, "list", "images", "favorites")
        return buildList {
            for (index in 0 until array.length()) {
                var item = array.getJSONObject(index)
                // An entry may carry the image inside a nested "image" object; when it does, that
                // inner object is the one parsed, otherwise the entry itself is.
                val nested = item.optJSONObject("image")
                if (nested != null) {
                    item = nested
                }
                add(parseImage(item))
            }
        }
    }

    /**
     * Walks child indexes from fromIndex toward toIndex, with toIndex excluded, and returns the
     * first child whose check passes with the preferred flags; if none does, it returns the last
     * child, in scan order, that passed with the acceptable flags, or null.
     */
    fun J(fromIndex: Int, toIndex: Int, preferredBoundFlags: Int, acceptableBoundFlags: Int): View? {
        val callback = b as recycler.BoundsCallback
        val parentStart = callback.d()
        val parentEnd = callback.c()
        // The step follows the direction of the range, so a scan from 5 to 0 visits 5, 4, 3, 2, 1;
        // equal bounds visit nothing and return null.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = when (callback.a) {
                0 -> callback.b.u(index)
                else -> callback.b.u(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            val boundFlags = c as recycler.BoundFlags
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            // A zero flag set skips that test, so J(0, n, 0, f) can only return an acceptable
            // match.
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            // A later acceptable child overwrites an earlier one, so the one nearest toIndex wins.
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags
                if (boundFlags.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Returns the provider registered under the SavedStateHandlesProvider key, or null; it reads
     * the map while holding the registry's lock c, the same lock taken by c0 and e0.
     */
    fun K(): savedstate.SavedStateProvider? {
        val registry = b as savedstate.SavedStateRegistry
        synchronized(registry.c) {
            var found: savedstate.SavedStateProvider? = null
            for (entry in registry.d.entries) {
                val key = entry.key as String
                val value = entry.value as savedstate.SavedStateProvider?
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    found = value
                }
                if (found != null) {
                    break
                }
            }
            return found
        }
    }

    /**
     * The id is URL-encoded into the path so characters such as '/' or spaces cannot change the
     * route.
     */
    suspend fun fetchImageDetail(id: String): GalleryImage {
        val path = "/api/images/" + urlEncode(id)
        val response = (c as ApiContext).get(path)
        val image = response.getJSONObject("data").getJSONObject("image")
        return parseImage(image)
    }

    /**
     * Requests one page of images filtered by category and keyword; the query string is built by
     * ApiContext.buildQuery from the four pairs.
     */
    suspend fun fetchImagePage(categoryId: String, keyword: String, page: Int, pageSize: Int): ImagePage {
        val client = c as ApiContext
        val path = "/api/images?" + ApiContext.buildQuery(
            "categoryId" to categoryId,
            "keyword" to keyword,
            "page" to page,
            "pageSize" to pageSize
        )
        val response = client.get(path)
        val data = response.getJSONObject("data")
        val array = readArray(data, "list", "images")
        val length = array.length()
        val images = ArrayList<GalleryImage>(length)
        for (index in 0 until length) {
            images.add(parseImage(array.getJSONObject(index)))
        }
        // total becomes 0 when missing, while page and pageSize echo the request when absent:
        // asking for page 3 with size 20 and getting neither key back yields page 3, size 20.
        val total = data.optInt("total")
        val currentPage = data.optInt("page", page)
        val currentPageSize = data.optInt("pageSize", pageSize)
        return ImagePage(images, total, currentPage, currentPageSize)
    }

    /**
     * Clears the first SparseIntArray of the non-14 kinds; the one in c is left as it is.
     */
    fun O() {
        (b as SparseIntArray).clear()
    }

    /**
     * Runs the flag check on one view against the parent range with a fixed flag mask, reusing the
     * same holder as J.
     */
    fun P(view: View): Boolean {
        val callback = b as recycler.BoundsCallback
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        val boundFlags = c as recycler.BoundFlags
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    /**
     * Exchanges a WeChat authorization code for an API token, passing any stored invite code as
     * referralCode, and saves the session only when a token came back.
     */
    suspend fun wechatLogin(code: String, state: String): LoginResult {
        val prefs = (b as SessionStore).prefs
        // An absent invite_code preference is sent as an empty referralCode rather than left out
        // of the body.
        val body = JSONObject().put("code", code).put("state", state)
            .put("referralCode", prefs.getString("invite_code", "") ?: "")
        val client = c as ApiContext
        // The blocking request runs on the IO dispatcher so the calling coroutine's thread is not
        // held.
        val response = withContext(Dispatchers.IO) {
            client.request("/api/auth/app-wechat-login", "POST", body, false)
        }
        val data = response.getJSONObject("data")
        val token = data.optString("token")
        val openid = data.optString("openid")
        // Accepts both inviteCode and invite_code spellings; when neither is present optString
        // yields an empty string.
        val inviteCode = data.optString("inviteCode", data.optString("invite_code"))
        val result = LoginResult(token, openid, inviteCode)
        // The check comes before the preferences write, so a reply with a blank token throws and
        // leaves the stored session unchanged.
        if (token.isBlank()) {
            throw ApiException("APP 微信登录接口未返回 token")
        }
        // apply() writes the three values asynchronously; the caller gets the result without
        // waiting for the disk write.
        prefs.edit().putString("api_token", token).putString("openid", openid)
            .putString("invite_code", inviteCode).apply()
        return result
    }

    /**
     * The notice may be an object, whose "content" string is returned, absent or JSON null, which
     * gives an empty string, or any other value, which is returned through toString.
     */
    suspend fun fetchNotice(): String {
        val response = (c as ApiContext).get("/api/notice")
        val notice = response.getJSONObject("data").opt("notice")
        if (notice is JSONObject) {
            return notice.optString("content")
        }
        if (notice == null || notice == JSONObject.NULL) {
            return ""
        }
        return notice.toString()
    }

    /**
     * Opens a gap of itemCount slots at positionStart in the position array and moves later
     * entries up; nothing happens when b is null or positionStart is past its end.
     */
    fun S(positionStart: Int, itemCount: Int) {
        val data = b as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            // H(end) makes sure index end exists before the copy; the array may be replaced, so it
            // is read again from b afterwards.
            H(end)
            val grown = b as IntArray
            // With 10 slots, positionStart 2 and itemCount 3, slots 2 to 6 are copied to 5 to 9,
            // the old slots 7 to 9 drop off the end, and slots 2 to 4 are then set to -1.
            System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
            Arrays.fill(b as IntArray, positionStart, end, -1)
            val items = c as ArrayList<*>?
            if (items != null) {
                // Every record at or after positionStart moves up by itemCount; a record at 4
                // becomes 7 in the example above.
                for (index in items.size - 1 downTo 0) {
                    val item = (c as ArrayList<*>)[index] as recycler.FullSpanItem
                    val position = item.a
                    if (position >= positionStart) {
                        item.a = position + itemCount
                    }
                }
            }
        }
    }

    /**
     * Removes itemCount slots starting at positionStart and moves later entries down, again only
     * when b exists and positionStart is inside it.
     */
    fun T(positionStart: Int, itemCount: Int) {
        val data = b as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            H(end)
            val grown = b as IntArray
            // With 10 slots, positionStart 2 and itemCount 3, slots 5 to 9 move to 2 to 6, and the
            // freed last three slots 7 to 9 are set to -1.
            System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
            val current = b as IntArray
            Arrays.fill(current, current.size - itemCount, current.size, -1)
            val items = c as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (c as ArrayList<*>)[index] as recycler.FullSpanItem
                    val position = item.a
                    if (position >= positionStart) {
                        // Records inside the removed range, 2 to 4 in the example, are dropped,
                        // and later ones move down by itemCount; walking the list backwards keeps
                        // the indexes still to visit valid after a removal.
                        if (position < end) {
                            (c as ArrayList<*>).removeAt(index)
                        } else {
                            item.a = position - itemCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends an action mode: the user callback gets onDestroyActionMode with the wrapped mode, then
     * the delegate's pending work, animation and mode reference are cleared.
     */
    fun U(mode: androidx.appcompat.view.ActionMode) {
        val wrapper = b as compat.ActionModeCallbackWrapper
        val wrappedMode = wrapper.g(mode)
        (wrapper.a as ActionMode.Callback).onDestroyActionMode(wrappedMode)
        val delegate = c as compat.ActionModeState
        // When w is set, the pending runnable x is removed from the decor view so it cannot run
        // after the mode has ended.
        if (delegate.w != null) {
            delegate.window.decorView.removeCallbacks(delegate.x)
        }
        // Any running animation in y is cancelled through b() first; the new one, built on v with
        // target 0, is kept in y so a later call can cancel it, and it gets the listener compat.AnimatorListenerAdapter(2,
        // this).
        if (delegate.v != null) {
            delegate.y?.b()
            val fade = compat.ViewAnimations.a(delegate.v)
            fade.a(0.0f)
            delegate.y = fade
            fade.d(compat.AnimatorListenerAdapter(2, this))
        }
        // The mode reference u is cleared before compat.InsetsRequester.c and H() run on the delegate.
        delegate.u = null
        val subDecor = delegate.A
        androidx.core.view.ViewCompat.requestApplyInsets(subDecor)
        delegate.H()
    }

    /**
     * Prepares an action mode by handing the user callback a menu wrapper for the given builder.
     */
    fun V(mode: androidx.appcompat.view.ActionMode, menuBuilder: menu.MenuBuilder): Boolean {
        val subDecor = (c as compat.ActionModeState).A
        androidx.core.view.ViewCompat.requestApplyInsets(subDecor)
        val wrapper = b as compat.ActionModeCallbackWrapper
        val wrappedMode = wrapper.g(mode)
        val menus = wrapper.d as collection.SimpleArrayMap
        // Wrappers are cached per builder in the wrapper's map d, so preparing the same builder
        // again reuses one wrapper instead of building a new one.
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = MenuWrapper(wrapper.b as Context, menuBuilder)
            menus.put(menuBuilder, menu)
        }
        return (wrapper.a as ActionMode.Callback).onPrepareActionMode(wrappedMode, menu)
    }

    /**
     * A result code of 0 schedules the success task with the payload result.a; any other code
     * schedules the failure task carrying that code; both run on the executor in c, never on the
     * calling thread.
     */
    fun W(result: compat.TypefaceResult) {
        val code = result.b
        val executor = c as compat.HandlerExecutor
        val callback = b as recycler.AdapterListUpdateCallback
        if (code == 0) {
            executor.execute(compat.TypefaceRetrievedRunnable(callback, result.a, 3))
            return
        }
        executor.execute(compat.TypefaceFailedRunnable(code, 0, callback))
    }

    /**
     * Loads one order and maps its fields into OrderDetail, passing camelCase and snake_case names
     * wherever the server may use either.
     */
    suspend fun fetchOrderDetail(id: String): OrderDetail {
        requireLogin()
        val path = "/api/orders/" + urlEncode(id)
        val response = (c as ApiContext).get(path)
        val order = response.getJSONObject("data").getJSONObject("order")
        val images = readArray(order, "images")
        val versions = readArray(order, "resultVersions", "result_versions")
        val orderId = readId(order)
        val outTradeNo = readString(order, "outTradeNo", "out_trade_no")
        val account = readString(order, "account")
        val nickname = readString(order, "nickname")
        val secondLevel = readString(order, "secondLevel", "second_level")
        val remark = order.optString("remark")
        val totalAmount = readInt(order, "totalAmount", "total_amount")
        val status = order.optString("status")
        val createTime = readString(order, "createTime", "created_at")
        val payTime = readString(order, "payTime", "pay_time")
        val completedAt = readString(order, "completedAt", "completed_at", "completeTime")
        val reviewFailure = order.optJSONObject("reviewFailure")
        // True only when a reviewFailure object exists and its status is exactly "pending"; a
        // missing object gives false.
        val reviewPending = reviewFailure?.optString("status") == "pending"
        val completionNote = readString(order, "completionNote", "completion_note")
        val revisionReason = readString(order, "credentialRevisionReason", "credential_revision_reason")
        val imageCount = images.length()
        val imageList = ArrayList<GalleryImage>(imageCount)
        for (index in 0 until imageCount) {
            imageList.add(parseImage(images.getJSONObject(index)))
        }
        // The screenshot list accepts three spellings, including the completeScreenshots variant.
        val screenshots = readStringList(order, "completionScreenshots", "completion_screenshots", "completeScreenshots")
        val versionCount = versions.length()
        val resultVersions = ArrayList<OrderResultVersion>(versionCount)
        for (index in 0 until versionCount) {
            val version = versions.getJSONObject(index)
            resultVersions.add(
                OrderResultVersion(
                    readInt(version, "versionNo", "version_no"),
                    readStringList(version, "screenshots"),
                    version.optString("note"),
                    readString(version, "createdAt", "created_at", "createTime")
                )
            )
        }
        val crystalRequired = readBoolean(order, "dragonCrystalRequired", "dragon_crystal_required")
        // a missing or non-positive amount falls back to 60
        val crystalAmount = readInt(order, "dragonCrystalAmount", "dragon_crystal_amount").takeIf { it > 0 } ?: 60
        val crystalReferencePrice = readInt(order, "dragonCrystalReferencePrice", "dragon_crystal_reference_price")
        val crystalNoticeImage = readString(order, "dragonCrystalNoticeImage", "dragon_crystal_notice_image")
        val crystalNoticeNote = readString(order, "dragonCrystalNoticeNote", "dragon_crystal_notice_note")
        val crystalAckAt = readString(order, "dragonCrystalAckAt", "dragon_crystal_ack_at")
        val crystalReadyAt = readString(order, "dragonCrystalReadyAt", "dragon_crystal_ready_at")
        return OrderDetail(
            orderId, outTradeNo, account, nickname, secondLevel, remark, totalAmount, status, createTime,
            payTime, completedAt, completionNote, reviewPending, revisionReason, imageList, screenshots,
            resultVersions, crystalRequired, crystalAmount, crystalReferencePrice, crystalNoticeImage,
            crystalNoticeNote, crystalAckAt, crystalReadyAt
        )
    }

    /**
     * Lists the user's orders as summaries; the list may sit under "list" or "orders".
     */
    suspend fun fetchOrderList(): List<OrderSummary> {
        requireLogin()
        val response = (c as ApiContext).get("/api/orders")
        val data = response.getJSONObject("data")
        val array = readArray(data, "list", "orders")
        val length = array.length()
        val orders = ArrayList<OrderSummary>(length)
        for (index in 0 until length) {
            val item = array.getJSONObject(index)
            val id = readId(item)
            val outTradeNo = readString(item, "outTradeNo", "out_trade_no")
            val account = item.optString("account")
            val totalAmount = readInt(item, "totalAmount", "total_amount")
            val status = item.optString("status")
            val createTime = readString(item, "createTime", "created_at")
            orders.add(OrderSummary(id, outTradeNo, account, totalAmount, status, createTime))
        }
        return orders
    }

    /**
     * Reads one constraint set from the parser's current element: the first "id" attribute gives
     * the key, the following tags fill a new set, and the set is stored in the SparseArray in c
     * under that key; if the element has no id attribute nothing is stored.
     */
    fun Z(context: Context, parser: XmlResourceParser) {
        val constraintSet = constraint.ConstraintSet()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            if ("id" != parser.getAttributeName(index)) {
                index++
                continue
            }
            val attributeValue = parser.getAttributeValue(index)
            // A value such as "@+id/header" is resolved by its part after the slash through
            // getIdentifier; a value with no slash starts at -1.
            var identifier = if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                -1
            }
            // A value that is still unresolved is read as a number from its second character
            // onward, so "@42" gives 42; a one-character value only logs an error and keeps -1,
            // which then becomes the key.
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1))
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var constraint: constraint.Constraint? = null
                // XmlPullParser event codes: 1 ends the document, 0 starts it, 2 is a start tag
                // and 3 an end tag; the loop runs until the document ends or the ConstraintSet end
                // tag is reached.
                while (eventType != 1) {
                    if (eventType != 0) {
                        var tag = 3
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val name = parser.name
                                // The end of the ConstraintSet element stops reading, so tags
                                // after it are not taken into this set.
                                if ("ConstraintSet" == name) {
                                    break
                                }
                                // A Constraint end tag stores the open constraint under its key a
                                // and clears it, so later child tags need a new Constraint.
                                if (name.equals("Constraint", ignoreCase = true)) {
                                    @Suppress("UNCHECKED_CAST")
                                    (constraintSet.c as HashMap<Any?, Any?>).put(constraint!!.a, constraint)
                                    constraint = null
                                }
                            }
                        } else {
                            // Maps each start tag name to a code; unknown names give -1 and are
                            // skipped.
                            tag = when (parser.name) {
                                "Layout" -> 5
                                "Motion" -> 6
                                "PropertySet" -> 3
                                "Transform" -> 4
                                "Guideline" -> 1
                                "Barrier" -> 2
                                "CustomAttribute" -> 7
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (tag) {
                                // Constraint, Guideline and Barrier each start a new constraint,
                                // replacing any open one; Guideline also sets d.a to true and
                                // Barrier sets d.c0 to 1.
                                0 -> constraint = ConstraintSet.d(context, Xml.asAttributeSet(parser))
                                1 -> {
                                    constraint = ConstraintSet.d(context, Xml.asAttributeSet(parser))
                                    constraint.d.a = true
                                }
                                2 -> {
                                    constraint = ConstraintSet.d(context, Xml.asAttributeSet(parser))
                                    constraint.d.c0 = 1
                                }
                                // PropertySet, Transform, Layout, Motion and CustomAttribute fill
                                // parts of the open constraint, and any of them appearing outside
                                // a Constraint throws with the parser's line number.
                                3 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    constraint.b.a(context, Xml.asAttributeSet(parser))
                                }
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    constraint.e.a(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    constraint.d.a(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    constraint.c.a(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    ConstraintAttribute.a(context, parser, constraint.f)
                                }
                                else -> {
                                }
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The set is stored under the identifier found above, and the loop stops after the
            // first id attribute.
            @Suppress("UNCHECKED_CAST")
            (c as SparseArray<Any>).put(identifier, constraintSet)
            break
        }
    }

    /**
     * Returns the span holder built by b, or null when no span has been added yet.
     */
    override fun a(): Any? {
        return b as emoji.UnprecomputeSpannable?
    }

    /**
     * Adds one span for a match and always returns true, so the caller continues after every
     * match.
     */
    override fun b(sequence: CharSequence, start: Int, end: Int, metadata: emoji.EmojiRasterizer): Boolean {
        // When bit 4 of metadata.c is set, the match is accepted without adding a span.
        if ((metadata.c and 4) > 0) {
            return true
        }
        // The span holder is created on the first span only: a Spannable input is used as it is,
        // any other text is first copied into a SpannableString.
        if (b as emoji.UnprecomputeSpannable? == null) {
            b = emoji.UnprecomputeSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // span is not covered by it.
        val span = emoji.EmojiSpan(metadata)
        (b as emoji.UnprecomputeSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Restores the registry from a saved bundle; it must run once and before the owner reaches
     * STARTED, or it throws.
     */
    fun b0(bundle: Bundle?) {
        val registry = b as savedstate.SavedStateRegistry
        if (!registry.e) {
            registry.a()
        }
        val owner = registry.a
        // The restore is refused once the owner's state is STARTED or later, so providers never
        // see state restored late.
        if (owner.e().b().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            val message = "performRestore cannot be called when owner is " + owner.e().b()
            throw IllegalStateException(message)
        }
        if (registry.g) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Only the nested bundle under the registry key is kept in f; a null bundle, or one
        // without that key, leaves f null, and g is set either way so j may be called.
        registry.f = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
            AppUtils.requireBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") else null
        registry.g = true
    }

    /**
     * A level of 40 or more calls n(-1) on the cache in c; a level from 10 to 19 reads the current
     * size c under the lock g and calls n with half of it, so a size of 800 passes 400; every
     * other level does nothing.
     */
    override fun c(level: Int) {
        if (level >= 40) {
            (c as imaging.StrongCacheLru).n(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache = c as imaging.StrongCacheLru
            val size = synchronized(cache.g) {
                cache.c
            }
            cache.n(size / 2)
        }
    }

    /**
     * Builds the saved-state bundle: restored state that no one has consumed yet is copied first,
     * then every registered provider's bundle is put under its key, and a provider key replaces a
     * restored entry with the same key.
     */
    fun c0(bundle: Bundle) {
        val registry = b as savedstate.SavedStateRegistry
        val saved = bundleOf()
        val restored = registry.f
        if (restored != null) {
            saved.putAll(restored)
        }
        synchronized(registry.c) {
            for (entry in registry.d.entries) {
                val key = entry.key as String
                val providerState = (entry.value as savedstate.SavedStateProvider).a()
                saved.putBundle(key, providerState)
            }
        }
        // The nested bundle is written only when it holds something, so an empty registry adds no
        // key to the outgoing bundle.
        if (!saved.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved)
        }
    }

    /**
     * Hides the progress bar once loading succeeds.
     */
    override fun onLoaded() {
        ((c as GalleryActivityBinding).progressBar as ProgressBar).visibility = View.GONE
    }

    /**
     * Takes the PRE (4) or POST (8) info out of a holder's record and clears that bit; it returns
     * null when the holder has no record or the bit is not set, and throws for any other flag.
     */
    fun d0(holder: recycler.ViewHolder, flag: Int): recycler.ItemHolderInfo? {
        val records = b as collection.SimpleArrayMap
        val index = records.d(holder)
        if (index >= 0) {
            val record = records.i(index) as recycler.InfoRecord?
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    val info: recycler.ItemHolderInfo?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.c
                    }
                    // Once neither bit 4 nor bit 8 is left, 0xc being 4 or 8, the record is
                    // removed, reset and handed to recycler.InfoRecord.d.c; starting from flags 12, taking 4
                    // keeps the record with flags 8, and then taking 8 removes it.
                    if ((remaining and 0xc) == 0) {
                        records.g(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        recycler.InfoRecord.d.c(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Stores the POST info for a holder, creating a record on first use, and sets bit 8 so d0 can
     * later return it.
     */
    fun e(holder: recycler.ViewHolder, info: recycler.ItemHolderInfo) {
        val records = b as collection.SimpleArrayMap
        var record = records.get(holder) as recycler.InfoRecord?
        if (record == null) {
            record = recycler.InfoRecord.a()
            records.put(holder, record)
        }
        record!!.c = info
        record.a = record.a or 8
    }

    /**
     * Registers a provider under a key; a second registration under the same key throws, and the
     * lock c is shared with K and c0.
     */
    fun e0(key: String, provider: savedstate.SavedStateProvider) {
        val registry = b as savedstate.SavedStateRegistry
        synchronized(registry.c) {
            @Suppress("UNCHECKED_CAST")
            val providers = registry.d as MutableMap<String, savedstate.SavedStateProvider>
            if (providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            providers.put(key, provider)
        }
    }

    /**
     * Failure hides the progress bar and shows the action button.
     */
    override fun onLoadFailed() {
        val binding = c as GalleryActivityBinding
        (binding.progressBar as ProgressBar).visibility = View.GONE
        (binding.actionButton as MaterialButton).visibility = View.VISIBLE
    }

    /**
     * Clears bit 1 of the holder's record; a holder without a record is ignored.
     */
    fun f0(holder: recycler.ViewHolder) {
        val record = (b as collection.SimpleArrayMap).get(holder) as recycler.InfoRecord? ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * Loads all categories; count becomes 0 when missing.
     */
    suspend fun fetchCategories(): List<Category> {
        val response = (c as ApiContext).get("/api/categories")
        val data = response.getJSONObject("data")
        val array = readArray(data, "list", "categories")
        val length = array.length()
        val categories = ArrayList<Category>(length)
        for (index in 0 until length) {
            val item = array.getJSONObject(index)
            val id = readId(item)
            val name = item.optString("name")
            val count = item.optInt("count")
            // The constructor takes the count before the name.
            categories.add(Category(id, count, name))
        }
        return categories
    }

    /**
     * Forgets a holder: its entry in the second collection in c is marked deleted, searching from
     * the end, and its record in b is removed, reset and handed to recycler.InfoRecord.d.c.
     */
    fun g0(holder: recycler.ViewHolder) {
        val oldChanged = c as collection.LongSparseValues
        var index = oldChanged.e() - 1
        while (index >= 0) {
            if (holder !== oldChanged.f(index)) {
                index--
                continue
            }
            val values = oldChanged.c
            val current = values[index]
            // The slot is set to the deleted marker and not compacted here; setting a to true
            // records that such a marker is now present.
            val deleted = collection.Deleted.a
            if (current !== deleted) {
                values[index] = deleted
                oldChanged.a = true
            }
            break
        }
        // A holder with no record only loses its entry in c.
        val record = (b as collection.SimpleArrayMap).remove(holder) as recycler.InfoRecord?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            recycler.InfoRecord.d.c(record)
        }
    }

    /**
     * Puts a bitmap in the cache in c when its computed size is at most that cache's limit b, read
     * under the lock g; larger bitmaps go only to the cache in b.
     */
    override fun h(key: imaging.MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = imaging.BitmapSizes.x(bitmap)
        val cache = c as imaging.StrongCacheLru
        val maxSize = synchronized(cache.g) {
            cache.b
        }
        // Fits: stored in c as an entry holding the bitmap, extras and size.
        if (size <= maxSize) {
            (c as imaging.StrongCacheLru).k(key, imaging.StrongCacheValue(bitmap, extras, size))
            return
        }
        val strongCache = c as imaging.StrongCacheLru
        // Too large: any old entry for the same key is taken out of c under the lock and its size
        // subtracted from the running total c, so c no longer holds a stale bitmap for the key.
        val removed = synchronized(strongCache.g) {
            val entries = strongCache.f as imaging.LruCacheMap
            val value = entries.a.remove(key)
            if (value != null) {
                strongCache.c -= strongCache.l(key, value)
            }
            value
        }
        // The removal callback runs outside the lock, and only when an entry really was removed.
        if (removed != null) {
            strongCache.c(key, removed, null)
        }
        (b as imaging.WeakMemoryCache).e(key, bitmap, extras, size)
    }

    /**
     * Registers savedstate.OnRecreation for recreation; it throws when called while the registry's
     * flag h is false, which the message ties to after onSaveInstanceState.
     */
    fun h0() {
        if (!(b as savedstate.SavedStateRegistry).h) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        // The savedstate.RecreatorProvider held in c is created on first use and kept for later calls.
        val recreator = c as savedstate.RecreatorProvider?
        c = recreator ?: savedstate.RecreatorProvider(this)
        // The class must have a no-argument constructor; if it lacks one, an
        // IllegalArgumentException wrapping the lookup failure is thrown and nothing is added.
        try {
            savedstate.OnRecreation::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + savedstate.OnRecreation::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated", e
            )
        }
        // The class name goes into a LinkedHashSet, so repeated calls add it only once and keep
        // insertion order.
        val current = c as savedstate.RecreatorProvider?
        if (current != null) {
            val name = savedstate.OnRecreation::class.java.name
            @Suppress("UNCHECKED_CAST")
            (current.b as LinkedHashSet<String>).add(name)
        }
    }

    /**
     * Resets every slot of the position array to -1, keeping its length, and drops the list in c
     * that S and T update.
     */
    fun i() {
        val data = b as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        c = null
    }

    /**
     * Keeps the bounds in delegate.d and passes them on with each side plus the padding
     * delegate.c; a left of 10 with a left padding of 4 becomes 14.
     */
    fun i0(left: Int, top: Int, right: Int, bottom: Int) {
        val delegate = c as cards.CardShadowDelegate
        delegate.d.set(left, top, right, bottom)
        val padding = delegate.c
        cards.CardShadowDelegate.a(delegate, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Hands out a key's restored state once: it throws before restore, returns null when nothing
     * was restored, and removes the key so a second call returns null.
     */
    fun j(key: String): Bundle? {
        val registry = b as savedstate.SavedStateRegistry
        if (!registry.g) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val restored: Bundle = registry.f ?: return null
        val state = if (restored.containsKey(key)) AppUtils.requireBundle(restored, key) else null
        // When the last key is taken, f is cleared, so c0 stops copying an empty restored bundle.
        restored.remove(key)
        if (restored.isEmpty) {
            registry.f = null
        }
        return state
    }

    /**
     * Loads one page of the public showcase; list and hasMore are read with the get methods, so a
     * response missing either throws JSONException.
     */
    suspend fun fetchShowcase(page: Int, pageSize: Int): ShowcasePage {
        val client = c as ApiContext
        val path = "/api/custom-showcase?" + ApiContext.buildQuery("page" to page, "pageSize" to pageSize)
        val response = client.get(path)
        val data = response.getJSONObject("data")
        val list = data.getJSONArray("list")
        val items = buildList {
            for (index in 0 until list.length()) {
                val item = list.optJSONObject(index)
                if (item != null) {
                    val id = readId(item)
                    // Entries that are not objects, or lack a non-blank id or a string imageUrl,
                    // are skipped silently, so a page can hold fewer items than requested.
                    val imageUrl = item.opt("imageUrl") as? String
                    if (!id.isBlank() && imageUrl != null && !imageUrl.isBlank()) {
                        add(ShowcaseImage(id, imageUrl))
                    }
                }
            }
        }
        return ShowcasePage(items, data.getBoolean("hasMore"))
    }

    // Entry points of the hand-written ShowcaseCheckContinuation / ShowcaseContinuation: the
    // featured strip (page 1 of 3) and one showcase page of 18.
    suspend fun checkShowcase(): ShowcasePage = fetchShowcase(1, 3)

    suspend fun loadShowcase(page: Int?): ShowcasePage = fetchShowcase(page ?: 1, 18)

    /**
     * Passes the callee a fresh copy of the four initial values kept in c, so any changes it makes
     * to the copy never reach c and every call starts from the same values.
     */
    override fun k(view: View, insets: compat.WindowInsetsCompat): compat.WindowInsetsCompat {
        val padding = material.RelativePadding()
        val initial = c as material.RelativePadding
        padding.a = initial.a
        padding.b = initial.b
        padding.c = initial.c
        padding.d = initial.d
        return (b as material.InsetsListener).e(view, insets, padding)
    }

    /**
     * Sends account details for a custom order; the response body is not read, so the call
     * succeeds unless the request itself throws.
     */
    suspend fun submitCustomOrderCredentials(
        orderId: String,
        account: String,
        password: String,
        nickname: String,
        secondLevel: String,
        remark: String
    ) {
        requireLogin()
        val path = "/api/custom-orders/" + urlEncode(orderId) + "/credentials"
        val body = credentialsBody(account, password, nickname, secondLevel, remark)
        val client = c as ApiContext
        withContext(Dispatchers.IO) {
            client.request(path, "POST", body, false)
        }
    }

    /**
     * Looks up a key in the cache in c and returns its bitmap and extras as a new pair, or null
     * when the key is absent.
     */
    override fun l(key: imaging.MemoryCacheKey): imaging.MemoryCacheValue? {
        val value = (c as imaging.StrongCacheLru).g(key) as imaging.StrongCacheValue?
        if (value != null) {
            return imaging.MemoryCacheValue(value.a, value.b)
        }
        return null
    }

    /**
     * Flips the favourite state of one image and returns the new state; a reply without isFavorite
     * gives false.
     */
    suspend fun toggleFavorite(imageId: String): Boolean {
        requireLogin()
        val body = JSONObject().put("imageId", imageId)
        val client = c as ApiContext
        val response = withContext(Dispatchers.IO) {
            client.request("/api/favorites/toggle", "POST", body, false)
        }
        return response.getJSONObject("data").optBoolean("isFavorite")
    }

    /**
     * Creates a custom order; the colours are turned into a JSON array, and clientPlatform is
     * always "android".
     */
    suspend fun createCustomOrder(
        mode: String,
        contentColors: List<*>,
        borderColor: String,
        remark: String,
        originalData: String
    ): CreateOrderResult {
        requireLogin()
        val body = JSONObject().put("mode", mode).put("contentColors", JSONArray(contentColors))
            .put("borderColor", borderColor).put("remark", remark).put("originalData", originalData)
            .put("clientPlatform", "android")
        return (c as ApiContext).createOrder("/api/custom-orders", body)
    }

    /**
     * Same as the custom-order version but posts to the normal order path.
     */
    suspend fun submitOrderCredentials(
        orderId: String,
        account: String,
        password: String,
        nickname: String,
        secondLevel: String,
        remark: String
    ) {
        requireLogin()
        val path = "/api/orders/" + urlEncode(orderId) + "/credentials"
        val body = credentialsBody(account, password, nickname, secondLevel, remark)
        val client = c as ApiContext
        withContext(Dispatchers.IO) {
            client.request(path, "POST", body, false)
        }
    }

    /**
     * Creates an order for a single image, which is sent wrapped in an imageIds array.
     */
    suspend fun createOrder(
        imageId: String,
        account: String,
        password: String,
        nickname: String,
        secondLevel: String,
        remark: String
    ): CreateOrderResult {
        requireLogin()
        val formData = JSONObject().put("account", account).put("password", password).put("nickname", nickname)
            .put("secondLevel", secondLevel).put("remark", remark)
        // The top-level fields repeat the form values except the password, which travels only
        // inside formData.
        val body = JSONObject().put("imageIds", JSONArray().put(imageId)).put("account", account)
            .put("nickname", nickname).put("secondLevel", secondLevel).put("remark", remark)
            .put("clientPlatform", "android").put("formData", formData)
        return (c as ApiContext).createOrder("/api/orders", body)
    }

    /**
     * Each count falls back to a short key and then to 0: {"orders": 5} gives an orderCount of 5.
     */
    suspend fun fetchUserStats(): UserStats {
        requireLogin()
        val response = (c as ApiContext).get("/api/user/stats")
        val data = response.getJSONObject("data")
        return UserStats(
            data.optInt("orderCount", data.optInt("orders")),
            data.optInt("favoriteCount", data.optInt("favorites")),
            data.optInt("unreadCount")
        )
    }

    /**
     * Loads one custom order; versions, reviewFailure and adjustment are read from the data
     * object, while the other fields come from its order object.
     */
    suspend fun fetchCustomOrderDetail(id: String): CustomOrderDetail {
        requireLogin()
        val path = "/api/custom-orders/" + urlEncode(id)
        val response = (c as ApiContext).get(path)
        val data = response.getJSONObject("data")
        val order = data.getJSONObject("order")
        val versionArray = readArray(data, "versions")
        val versionCount = versionArray.length()
        val versions = ArrayList<CustomResultVersion>(versionCount)
        for (index in 0 until versionCount) {
            val version = versionArray.getJSONObject(index)
            val versionNo = readInt(version, "versionNo", "version_no")
            val images = readStringList(version, "images")
            val note = version.optString("note")
            val createTime = readString(version, "createTime", "created_at")
            versions.add(CustomResultVersion(versionNo, images, note, createTime))
        }
        val reviewFailure = data.optJSONObject("reviewFailure")
        val adjustment = data.optJSONObject("adjustment")
        val payStatus = readString(order, "payStatus", "pay_status")
        val orderId = readId(order)
        val outTradeNo = readString(order, "outTradeNo", "out_trade_no")
        val originalUrl = readString(order, "originalUrl", "original_url")
        val mode = order.optString("mode")
        var flowType = readString(order, "flowType", "flow_type")
        // A blank flow type is treated as "custom", as the list view does.
        if (flowType.isBlank()) {
            flowType = "custom"
        }
        val galleryCode = readString(order, "galleryCode", "gallery_code")
        val contentColors = readStringList(order, "contentColors", "content_colors")
        val borderColor = readString(order, "borderColor", "border_color")
        val remark = order.optString("remark")
        val totalAmount = readInt(order, "totalAmount", "total_amount")
        val resultImages = readStringList(order, "resultImages", "result_images")
        // With no reviewFailure object the status becomes an empty string and resubmitted is
        // false.
        val reviewStatus = reviewFailure?.optString("status") ?: ""
        val resubmitted = reviewFailure?.optString("resolution") == "resubmitted"
        // Needs both reviewFlowVersion 2 and the needsReviewReplacement flag; the flag alone under
        // any other version gives false.
        val needsReviewReplacement = readInt(order, "reviewFlowVersion") == 2 &&
            readBoolean(order, "needsReviewReplacement")
        // True only for a downgrade_single adjustment that is awaiting the user's selection.
        val awaitingSelection = adjustment?.optString("type") == "downgrade_single" &&
            adjustment?.optString("status") == "awaiting_user_selection"
        // Requires a paid order plus an upgrade_color adjustment in pending_pay: payStatus "paid"
        // with such an adjustment gives true, and an unpaid order with the same adjustment gives
        // false.
        val upgradePending = payStatus == "paid" &&
            adjustment?.optString("type") == "upgrade_color" &&
            adjustment?.optString("status") == "pending_pay"
        val workStatus = readString(order, "workStatus", "work_status")
        val account = readString(order, "account")
        val nickname = readString(order, "nickname")
        val secondLevel = readString(order, "secondLevel", "second_level")
        val uploadRemark = readString(order, "uploadRemark", "upload_remark")
        val revisionReason = readString(order, "credentialRevisionReason", "credential_revision_reason")
        // Credentials count as present only when both the account and the game password are
        // non-blank.
        val hasCredentials = !readString(order, "account").isBlank() &&
            !readString(order, "gamePassword", "game_password").isBlank()
        val finalImages = readStringList(order, "finalImages", "final_images")
        val crystalRequired = readBoolean(order, "dragonCrystalRequired", "dragon_crystal_required")
        // a missing or non-positive amount falls back to 60
        val crystalAmount = readInt(order, "dragonCrystalAmount", "dragon_crystal_amount").takeIf { it > 0 } ?: 60
        val crystalReferencePrice = readInt(order, "dragonCrystalReferencePrice", "dragon_crystal_reference_price")
        val crystalNoticeImage = readString(order, "dragonCrystalNoticeImage", "dragon_crystal_notice_image")
        val crystalNoticeNote = readString(order, "dragonCrystalNoticeNote", "dragon_crystal_notice_note")
        val crystalAckAt = readString(order, "dragonCrystalAckAt", "dragon_crystal_ack_at")
        val crystalReadyAt = readString(order, "dragonCrystalReadyAt", "dragon_crystal_ready_at")
        return CustomOrderDetail(
            orderId, outTradeNo, originalUrl, mode, flowType, galleryCode, contentColors, borderColor, remark,
            totalAmount, payStatus, workStatus, account, nickname, secondLevel, uploadRemark, revisionReason,
            hasCredentials, upgradePending, resultImages, reviewStatus, resubmitted, needsReviewReplacement,
            awaitingSelection, versions, finalImages, crystalRequired, crystalAmount, crystalReferencePrice,
            crystalNoticeImage, crystalNoticeNote, crystalAckAt, crystalReadyAt
        )
    }

    /**
     * Lists custom orders as summaries, defaulting a blank flow type to "custom".
     */
    suspend fun fetchCustomOrders(): List<CustomOrderSummary> {
        requireLogin()
        val response = (c as ApiContext).get("/api/custom-orders")
        val data = response.getJSONObject("data")
        val array = readArray(data, "list", "orders")
        val length = array.length()
        val orders = ArrayList<CustomOrderSummary>(length)
        for (index in 0 until length) {
            val item = array.getJSONObject(index)
            val id = readId(item)
            val outTradeNo = readString(item, "outTradeNo", "out_trade_no")
            val originalUrl = readString(item, "originalUrl", "original_url")
            val mode = item.optString("mode")
            var flowType = readString(item, "flowType", "flow_type")
            if (flowType.isBlank()) {
                flowType = "custom"
            }
            val galleryCode = readString(item, "galleryCode", "gallery_code")
            val totalAmount = readInt(item, "totalAmount", "total_amount")
            val payStatus = readString(item, "payStatus", "pay_status")
            val workStatus = readString(item, "workStatus", "work_status")
            orders.add(
                CustomOrderSummary(id, outTradeNo, originalUrl, mode, flowType, galleryCode, totalAmount, payStatus, workStatus)
            )
        }
        return orders
    }

    /**
     * Same parent-first forwarding as A, for this event.
     */
    fun r(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.r(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun s(f: fragment.Fragment, recursive: Boolean) {
        val fragmentManager = b as fragment.FragmentManager
        val host = fragmentManager.w.m
        val parent = fragmentManager.y
        if (parent != null) {
            parent.j().o.s(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun t(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.t(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Only kind 2 has its own text, printing b and c as lower and upper bounds; every other kind
     * uses the default.
     */
    override fun toString(): String {
        return when (a) {
            2 -> "Bounds{lower=" + (b as compat.Insets) + " upper=" + (c as compat.Insets) + "}"
            else -> super.toString()
        }
    }

    fun u(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.u(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun v(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.v(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun w(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.w(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun x(f: fragment.Fragment, recursive: Boolean) {
        val fragmentManager = b as fragment.FragmentManager
        val host = fragmentManager.w.m
        val parent = fragmentManager.y
        if (parent != null) {
            parent.j().o.x(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun y(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.y(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun z(f: fragment.Fragment, recursive: Boolean) {
        val parent = (b as fragment.FragmentManager).y
        if (parent != null) {
            parent.j().o.z(f, true)
        }
        val iterator = (c as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Form-encodes with UTF-8, so a space becomes '+' and '/' becomes %2F: "a b/c" gives
         * "a+b%2Fc".
         */
        @JvmStatic
        fun urlEncode(value: String): String {
            return URLEncoder.encode(value, Charsets.UTF_8.name())
        }

        // Number of span groups before [position] when every item takes one span.
        @JvmStatic
        fun L(position: Int, spanCount: Int): Int {
            // With spanCount 3 and position 7, the count reaches 3 twice, giving group 2 with
            // spanIndex back at 0, then the seventh item leaves spanIndex at 1; 1 + 1 is not more
            // than 3, so the result is 2.
            var spanIndex = 0
            var group = 0
            for (index in 0 until position) {
                spanIndex++
                if (spanIndex == spanCount) {
                    group++
                    spanIndex = 0
                } else if (spanIndex > spanCount) {
                    group++
                    spanIndex = 1
                }
            }
            return if (spanIndex + 1 > spanCount) group + 1 else group
        }

        /**
         * Builds a GalleryImage from one JSON object: categoryId goes through toString so numeric
         * ids become text, with an empty string when it is absent; price defaults to 0, and
         * originalUrl falls back to thumbUrl.
         */
        @JvmStatic
        fun parseImage(json: JSONObject): GalleryImage {
            return GalleryImage(
                readId(json),
                json.optString("code"),
                json.optString("name"),
                json.opt("categoryId")?.toString() ?: "",
                json.optString("categoryName"),
                json.optInt("price"),
                json.optString("thumbUrl"),
                json.optString("originalUrl", json.optString("thumbUrl"))
            )
        }

        /**
         * Shared body for both credential calls, so the two endpoints always receive the same five
         * fields.
         */
        @JvmStatic
        fun credentialsBody(
            account: String,
            password: String,
            nickname: String,
            secondLevel: String,
            remark: String
        ): JSONObject {
            return JSONObject().put("account", account).put("password", password).put("nickname", nickname)
                .put("secondLevel", secondLevel).put("remark", remark)
        }
    }
}
