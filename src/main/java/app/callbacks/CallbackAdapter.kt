/*
 * Bundles menu, click, image-request, memory-cache and window-insets callbacks in one class. Most
 * methods cast target to the type they need, so an instance works only for the methods that match
 * its target, and any other call throws ClassCastException. The menu callbacks forward to an
 * ActionMenuPresenter or ActionMenuView, and k updates a CoordinatorLayout. loadFromMemoryCache
 * tries the strong cache, then the weak one, then checks that the hit fits the request;
 * createCacheKey builds the key it uses.
 */
package app.callbacks

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.braridex.app.ui.DetailActivity
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Only onShow branches on kind. target is the object that each casting method works on.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any,
) : menu.MenuPresenterCallback, menu.MenuBuilderCallback, ClickListener, imaging.ImageRequestListener, imaging.StrongMemoryCache, compat.OnApplyWindowInsetsListener {
    /**
     * Builds an adapter of kind 8 around the image loader, for the cache methods that cast target
     * to RealImageLoader.
     */
    constructor(imageLoader: imaging.RealImageLoader, apiContext: app.ui.binding.CardItemBinding) : this(8, target = imageLoader)

    override fun a(menu: menu.MenuBuilder, allMenusAreClosing: Boolean) {
        // For a submenu, this first calls c(false) on the result of z.k(), then forwards the close
        // to presenter.e when one is set.
        if (menu is menu.SubMenuBuilder) {
            menu.z.k().c(false)
        }
        val callback = (target as menu.ActionMenuPresenter).e
        if (callback != null) {
            callback.a(menu, allMenusAreClosing)
        }
    }

    override fun b(subMenu: menu.MenuBuilder): Boolean {
        val presenter = target as menu.ActionMenuPresenter
        // The presenter's own menu c returns false without delegating. Any other submenu stores
        // A.a in presenter.y and returns presenter.e's answer, or false when e is null.
        if (subMenu === presenter.c) {
            return false
        }
        presenter.y = (subMenu as menu.SubMenuBuilder).A.a
        val callback = presenter.e
        if (callback != null) {
            return callback.b(subMenu)
        }
        return false
    }

    override fun onIndexChanged(p0: Int) {}


    override fun onCompleted() {
        val a1 = kind
    }

    override fun onSelected(p0: Int) {}

    override fun onShow() {
        // Kind 3 shows DetailActivity's confirm button and kind 4 shows the ItemBinding's d view.
        // Every other kind casts target to CardItemBinding and shows its b view.
        when (kind) {
            3 -> {
                val binding = (target as DetailActivity).binding
                binding.confirmButton.visibility = View.VISIBLE
            }
            4 -> {
                ((target as app.ui.binding.ItemBinding).d as TextView).visibility = View.VISIBLE
            }
            else -> {
                ((target as app.ui.binding.CardItemBinding).b as TextView).visibility = View.VISIBLE
            }
        }
    }

    override fun onHide(p0: Int) {}
    override fun h(key: imaging.MemoryCacheKey, bitmap: Bitmap, size: Map<String, Any>) {
        // Hands the key, the bitmap, the extras map and the value BitmapSizes.x computes from the
        // bitmap to the weak cache's e.
        val foreground = imaging.BitmapSizes.x(bitmap)
        val weakCache = target as imaging.WeakMemoryCache
        weakCache.e(key, bitmap, size, foreground)
    }

    override fun i(
        menu: menu.MenuBuilder,
        menuItem: MenuItem,
    ): Boolean {
        // Returns true at the first MenuHost in the toolbar's list whose a.p() is true. It returns
        // false when no listener is set or when none of them returns true.
        val listener = (target as ActionMenuView).z
        if (listener != null) {
            val toolbar = (listener as app.callbacks.ToolbarMenuItemClickListener).a
            for (action in toolbar.G.b as CopyOnWriteArrayList<fragment.MenuHost>) {
                if (action.a.p()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onScrolled(p0: Int, p1: Float) {}
    /**
     * Always null, so a lookup through this interface never hits.
     */
    override fun l(key: imaging.MemoryCacheKey): imaging.MemoryCacheValue? = null

    /**
     * 提交编辑后读取该条目的快照。
     */
    fun fetchFromCache(): imaging.DiskCacheSnapshot? {
        val editor = target as imaging.DiskCacheEditor
        val cache = editor.d
        // The commit and the snapshot read run under the lock on editor.d, so nothing else
        // synchronized on that cache runs between them. A null from e gives a null result.
        val snapshot = synchronized(cache) {
            editor.a(true)
            cache.e(editor.a.a)
        }
        return if (snapshot != null) imaging.DiskCacheSnapshot(snapshot) else null
    }

    /**
     * 根据key从内存缓存中获取图片数据。
     * @return 满足请求的缓存值，否则为null
     */
    fun loadFromMemoryCache(
        request: imaging.ImageRequest,
        key: imaging.MemoryCacheKey,
        size: imaging.ImageSize,
        scale: imaging.ScaleMode,
    ): imaging.MemoryCacheValue? {
        // Returns null before touching either cache when request.o.a is false.
        if (!request.o.a) return null

        // Find a cached bitmap that can be used for the request.
        val memoryCache = (target as imaging.RealImageLoader).c.value as imaging.RealMemoryCache?
        var cached: imaging.MemoryCacheValue? = null
        if (memoryCache != null) {
            // The strong cache is asked first, and the weak cache is searched only on a miss.
            cached = memoryCache.a.l(key)
            if (cached == null) {
                val weakCache = memoryCache.b
                synchronized(weakCache) {
                    val values = (weakCache.b as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (values != null) {
                        for (i in values.indices) {
                            val value = values[i] as imaging.WeakCacheValue
                            // Entries whose bitmap has been collected are skipped. The first live
                            // one wins, paired with value.c as its extras.
                            val bitmap = value.b.get() as Bitmap?
                            val candidate = if (bitmap != null) imaging.MemoryCacheValue(bitmap, value.c) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // Periodically drop entries whose bitmaps were collected.
                        if (weakCache.a++ >= 10) {
                            weakCache.a()
                        }
                    }
                }
            }
        }

        // Check if the cached bitmap satisfies the request parameters.
        val current = cached ?: return null
        val bitmap = current.a
        val config = bitmap.config
        // A null bitmap config is checked as ARGB_8888. Failing CardItemBinding.r rejects the hit
        // before any size check.
        val isValid = if (!app.ui.binding.CardItemBinding.r(request, config ?: Bitmap.Config.ARGB_8888)) {
            false
        } else run {
            val isSampled = (current.b["coil#is_sampled"] as? Boolean) ?: false
            // For imaging.ImageSize.c, only a bitmap not marked as sampled is accepted.
            if (size == imaging.ImageSize.c) {
                return@run !isSampled
            }

            // Check the cached transformation size.
            val transformationSize = key.b["coil#transformation_size"] as String?
            if (transformationSize != null) {
                // A recorded transformation size must equal size.toString() exactly, and the pixel
                // checks below are then skipped.
                return@run transformationSize == size.toString()
            }

            // Compare the cached bitmap size with the requested size.
            val width = bitmap.width
            val height = bitmap.height
            val widthDimension = size.a
            // A dimension that is not imaging.PixelDimension counts as unbounded (Int.MAX_VALUE), which the exact
            // branch accepts for any bitmap size.
            val requestedWidth = if (widthDimension is imaging.PixelDimension) widthDimension.e else Int.MAX_VALUE
            val heightDimension = size.b
            val requestedHeight = if (heightDimension is imaging.PixelDimension) heightDimension.e else Int.MAX_VALUE
            val multiplier = app.util.AppUtils.computeScale(width, height, requestedWidth, requestedHeight, scale)
            val allowInexactSize = imaging.Requests.a(request)
            if (allowInexactSize) {
                // Inexact sizing caps the multiplier at 1.0 and accepts the hit when either
                // dimension lands within 1 px. For example, a 200×100 bitmap, a 100×100 request
                // and a multiplier of 0.5 give 0.5×200 = 100, which matches on width.
                val scaleFactor = if (multiplier > 1.0) 1.0 else multiplier
                if (Math.abs(requestedWidth - scaleFactor * width) <= 1.0 || Math.abs(requestedHeight - scaleFactor * height) <= 1.0) {
                    return@run true
                }
            } else if ((requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE || Math.abs(requestedWidth - width) <= 1) &&
                (requestedHeight == Int.MIN_VALUE || requestedHeight == Int.MAX_VALUE || Math.abs(requestedHeight - height) <= 1)
            ) {
                // Exact sizing is accepted here because each dimension is unbounded or within 1
                // px, for example a 101×100 bitmap for a 100×100 request.
                return@run true
            }
            // Otherwise the hit is rejected when exact sizing needs a multiplier other than 1.0,
            // or when a sampled bitmap would need a multiplier above 1.0. With inexact sizing, an
            // unsampled bitmap at multiplier 2.0 still passes.
            !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
        }
        return if (isValid) current else null
    }

    override fun o(menu: menu.MenuBuilder) {
        // Forwards to ActionMenuView.u when it is set and does nothing otherwise.
        val menuCallback = (target as ActionMenuView).u
        if (menuCallback != null) {
            menuCallback.o(menu)
        }
    }

    fun createCacheKey(
        request: imaging.ImageRequest,
        data: Any,
        options: imaging.Options,
        listener: coil.EventListener,
    ): imaging.MemoryCacheKey? {
        val keyers = (target as imaging.RealImageLoader).g.c
        var cacheKey: String? = null
        // Keyers are tried in list order, and only those whose registered class is assignable from
        // data's class are asked. The first non-null key wins.
        for (i in 0 until keyers.size) {
            val entry = keyers[i] as result.Pair<*, *>
            val keyer = entry.a as imaging.Keyer<Any>
            if ((entry.b as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = keyer.a(data, options)
                if (cacheKey != null) {
                    break
                }
            }
        }
        if (cacheKey == null) {
            return null
        }
        val parameters = request.y.a
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            // Each parameter keys the cache by its value's text.
            for ((key, value) in parameters) {
                extras[key] = value!!.toString()
            }
        }
        request.g!!
        // Parameters {"w": 300} give extras {"w": "300"} and the key (cacheKey, {"w": "300"}). No
        // parameters give an empty map.
        if (extras.isEmpty()) {
            return imaging.MemoryCacheKey(cacheKey, emptyMap())
        }
        return imaging.MemoryCacheKey(cacheKey, extras.toMutableMap())
    }

    override fun k(
        view: View,
        insets: compat.WindowInsetsCompat,
    ): compat.WindowInsetsCompat {
        val layout = target as CoordinatorLayout
        // Nothing changes when the insets equal the stored layout.n. Objects.equals also handles
        // either one being null.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            // o records whether insets.d() is positive. The layout skips drawing only when it is
            // not positive and there is no background.
            val hasTopInset = insets.d() > 0
            layout.o = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.a
            if (!impl.m()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val viewMap: WeakHashMap<*, *> = compat.ViewAnimations.a
                    if (child.fitsSystemWindows && (child.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).a != null && impl.m()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The insets are returned unchanged whether or not they were new.
        return insets
    }

    companion object {
        @JvmStatic
        fun createSuccessResult(
            chain: imaging.InterceptorChain?,
            request: imaging.ImageRequest,
            key: imaging.MemoryCacheKey,
            value: imaging.MemoryCacheValue,
        ): imaging.SuccessResult {
            // Wraps the cached bitmap in a BitmapDrawable using request.a's resources and tags the
            // result MEMORY_CACHE. The disk cache key and sampled flag are copied from the extras,
            // defaulting to null and false.
            val bitmap = value.a
            val resources: Resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = coil.decode.DataSource.MEMORY_CACHE
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val defaultConfig: Bitmap.Config = imaging.BitmapConfigs.a
            // This flag is set only when a chain is given and its g is true.
            val isPlaceholderCached = chain != null && chain.g
            return imaging.SuccessResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
