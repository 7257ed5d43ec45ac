/*
 * Gathers view, resource, JSON, byte and coroutine helpers: an abstract base whose open methods
 * fall back when a platform call is unavailable and whose abstract hooks subclasses fill in, plus
 * a companion of static utilities. The transition-alpha and view-flag helpers share process-wide
 * state in the companion, so once a lookup fails, every instance takes the fallback path from then
 * on. The gallery dialog inflates its layout, wires paging buttons that move one shared index, and
 * hands each page render to showImageAt. The JSON readers try their keys in order and return the
 * first usable value, or an empty default. writeTrie recurses over ranges of byte strings, writing
 * each child subtree into its own buffer before appending it.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import coil.load

import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapePath
import com.braridex.app.BraridexApp
import com.braridex.app.ui.LegalActivity
import com.braridex.app.ui.OrdersActivity

import app.data.model.ShowcaseImage
import app.ui.binding.GalleryActivityBinding
import app.wxshare.DisabledResult
import app.wxshare.NoApiResult
import app.wxshare.NotInstalledResult
import app.wxshare.ShareFailed
import app.wxshare.ShareResult
import app.wxshare.SuccessResult

import java.lang.reflect.Field
import java.net.URLEncoder
import java.util.Collections

import app.callbacks.TooltipCompat
import app.callbacks.TooltipHandler

import app.transition.TransitionAlpha

import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses must implement every abstract hook; the open methods have working defaults, and
 * getSynchronousResult returns null unless overridden.
 */
abstract class ViewUtils {

    open fun getSynchronousResult(activity: AppCompatActivity): activityresult.SynchronousResult? = null

    /**
     * Reads through TransitionAlpha.a while alphaApiAvailable holds; the first NoSuchMethodError
     * clears that shared flag, so this method and setTransitionAlpha both stop trying it, and the
     * plain View.alpha is used instead.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (alphaApiAvailable) {
            try {
                return TransitionAlpha.a(view)
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Mirrors getTransitionAlpha. The return after a successful TransitionAlpha.b call keeps the
     * fallback write to View.alpha from also running.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                TransitionAlpha.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Looks up mViewFlags by reflection once per process. viewFlagsFieldFetched is set even when
     * the lookup throws, so a missing field is never searched for again and every later call does
     * nothing.
     */
    open fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            viewFlagsFieldFetched = true
        }

        viewFlagsField?.let { field ->
            try {
                // Worked example: old flags 0x1004 and flags 0x8 give 0x8 or (0x1004 and ~0xC) =
                // 0x1008; bits outside 0xC survive, and any bit set in flags is ORed in.
                val oldFlags = field.getInt(view)
                // Only the visibility bits (0xC) are replaced by the given flags.
                field.setInt(view, flags or (oldFlags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // Couldn't change flags, so don't stress out about it
            }
        }
    }

    /**
     * These hooks have no default body; the class cannot be instantiated until a subclass supplies
     * each one.
     */
    abstract fun getEdgeOffset(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getMaxOffset(): Int

    abstract fun isPastThreshold(value: Float): Boolean

    abstract fun isViewPastEdge(view: View): Boolean

    abstract fun isSwipeSignificant(dx: Float, dy: Float): Boolean

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun putNext(waiter: futures.Waiter, next: futures.Waiter?)

    abstract fun putThread(waiter: futures.Waiter, thread: Thread?)

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getSlideOffset(position: Int): Float

    abstract fun updateListeners(future: futures.ResolvableFuture, listener: futures.Listener?): Boolean

    abstract fun compareAndSetValue(future: futures.ResolvableFuture, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: futures.ResolvableFuture, expect: futures.Waiter?, update: futures.Waiter?): Boolean

    abstract fun filterByName(items: List<*>, name: String): List<*>

    abstract fun createIntent(activity: AppCompatActivity): Intent

    abstract fun applyTo(target: ShapePath, start: Float, end: Float)

    // The corner treatments (ArcTransform, RoundedCornerTreatment) draw their corner through this.
    open fun scalePoint(edgePath: app.drawable.EdgePath, scale: Float, size: Float) {}

    abstract fun getStartOffset(): Int

    abstract fun getEndOffset(): Int

    abstract fun getMinOffset(): Int

    /**
     * Members here are static and shared by every ViewUtils instance; the three mutable fields
     * hold the cached reflection state used by the transition-alpha and view-flag methods.
     */
    companion object {
        /**
         * Starts true; in this class it is only ever cleared, never set back to true.
         */
        @JvmField
        var alphaApiAvailable = true

        /**
         * Stays null when mViewFlags is absent, which turns setViewFlags into a no-op.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Guards the one-time lookup in setViewFlags, whether that lookup succeeded or not.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * The cast throws ClassCastException if the application object is not a BraridexApp.
         */
        @JvmStatic
        fun getApp(context: Context): BraridexApp = context.applicationContext as BraridexApp

        /**
         * viewOnly is stored as the boolean extra under the key "privacy".
         */
        @JvmStatic
        fun createPrivacyIntent(context: Context, viewOnly: Boolean): Intent = Intent(context, LegalActivity::class.java).putExtra("privacy", viewOnly)

        /**
         * showTabs is stored under the extra key "custom", a key that does not match the parameter
         * name.
         */
        @JvmStatic
        fun createOrdersIntent(context: Context, showTabs: Boolean): Intent = Intent(context, OrdersActivity::class.java).putExtra("custom", showTabs)

        /**
         * Non-ContinuationImpl continuations come back unchanged. Otherwise the result is a
         * DispatchedContinuation when the context yields an interceptor, or the continuation
         * itself when not, and it is stored in impl.c so a later call returns the same object.
         */
        @JvmStatic
        fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
            val impl = continuation as? coroutines.ContinuationImpl ?: return continuation
            // The intercepted continuation is created once and cached on the continuation itself.
            impl.c?.let { return it }
            // The !! throws NullPointerException when impl.b is null.
            val context = impl.b!!
            val interceptor = context.j(coroutines.InterceptorKey.a) as kotlin.coroutines.ContinuationInterceptor?
            val result: kotlin.coroutines.Continuation<Any?> = if (interceptor != null) {
                // The found interceptor is cast to CoroutineDispatcher; an interceptor of another
                // type would throw ClassCastException here.
                coroutines.DispatchedContinuation(interceptor as kotlinx.coroutines.CoroutineDispatcher, impl)
            } else {
                impl
            }
            impl.c = result
            return result
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != EditorInfo.TYPE_NULL
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive: a scale of exactly 1.3 counts as large, 1.29 does not.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun <T> asSingletonList(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Applies only on API 31+ with a real adjustment; Integer.MAX_VALUE (undefined) and 0
            // both return null, as does a null typeface. Example: weight 400 with adjustment 300
            // gives 700; weight 900 with 300 gives 1200, clamped to 1000.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
                typeface ?: return null
                return Typeface.create(
                        typeface,
                        (configuration.fontWeightAdjustment + typeface.weight).coerceIn(1, 1000),
                        typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun createDetailUrl(imageId: String, ref: String?): String {
            return buildString {
                append("pages/detail/detail?id=")
                append(urlEncode(imageId))
                if (!ref.isNullOrBlank()) {
                    append("&ref=")
                    append(urlEncode(ref.trim()))
                }
            }
        }

        @JvmStatic
        fun getStatusMessage(result: ShareResult): String? = when (result) {
            SuccessResult -> null
            NoApiResult -> "微信功能尚未配置"
            DisabledResult -> "小程序入口尚未配置，可在微信搜索「球图库」"
            NotInstalledResult -> "请先安装微信"
            is ShareFailed -> result.message
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

        @JvmStatic
        fun showImageDialog(activity: AppCompatActivity, images: List<ShowcaseImage>, startIndex: Int) {
            // Returns without building a dialog for an out-of-range start index (an empty list
            // included) or for a finishing or destroyed activity.
            if (startIndex !in images.indices || activity.isFinishing || activity.isDestroyed) return
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = activity.layoutInflater.inflate(2131427382, null, false)

            // Fails at once, naming the missing resource, if the layout lacks any expected child,
            // so every binding field below is non-null.
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val closeButton = requireView<MaterialButton>(2131230841)
            val image = requireView<ImageView>(2131230979)
            val progress = requireView<ProgressBar>(2131231011)
            val navigation = requireView<LinearLayout>(2131231081)
            val nextButton = requireView<MaterialButton>(2131231091)
            val pageText = requireView<TextView>(2131231148)
            val previousButton = requireView<MaterialButton>(2131231151)
            val retryButton = requireView<MaterialButton>(2131231166)
            // The cast requires the root of the inflated layout to be a LinearLayout.
            val root = view as LinearLayout
            val binding = GalleryActivityBinding(root, closeButton, image, progress, navigation, nextButton, pageText, previousButton, retryButton)
            dialog.setContentView(root)
            // Shared by the button listeners; showPage passes a snapshot of it to showImageAt in a
            // fresh IntRef.
            var currentIndex = startIndex

            fun showPage() {
                showImageAt(kotlin.jvm.internal.Ref.IntRef().apply { element = currentIndex }, images, binding)
            }

            closeButton.setOnClickListener { dialog.dismiss() }
            // These bounds checks match the enabled state set by showImageAt, so a click at either
            // end changes nothing.
            previousButton.setOnClickListener {
                if (currentIndex > 0) {
                    currentIndex -= 1
                    showPage()
                }
            }
            nextButton.setOnClickListener {
                if (currentIndex < images.lastIndex) {
                    currentIndex += 1
                    showPage()
                }
            }
            retryButton.setOnClickListener { showPage() }
            // Clears the ImageView's drawable so it no longer holds the loaded image after the
            // dialog closes.
            dialog.setOnDismissListener {
                binding.image.setImageDrawable(null)
            }
            // The window background and full-screen size are set after show().
            dialog.show()
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // dialog.window is read again here and may be null.
            AppUtils.applySystemBarsAppearance(root, dialog.window, false)
            // The first page renders only after the window is set up, with currentIndex still
            // equal to startIndex.
            showPage()
        }

        /**
         * Shows image number index.element of the list in the image-dialog binding: the page update
         * of showImageDialog and of the paging buttons' listeners (GalleryDialogClickListener).
         */
        @JvmStatic
        fun showImageAt(index: kotlin.jvm.internal.Ref.IntRef, images: List<ShowcaseImage>, binding: GalleryActivityBinding) {
            val currentIndex = index.element
            // The page text is 1-based: index 0 of 5 images shows "1 / 5".
            binding.pageText.text = "${currentIndex + 1} / ${images.size}"
            binding.previousButton.isEnabled = currentIndex > 0
            binding.nextButton.isEnabled = currentIndex < images.lastIndex
            // Disabled arrows are dimmed to 0.34 alpha rather than hidden.
            binding.previousButton.alpha = if (binding.previousButton.isEnabled) 1f else 0.34f
            binding.nextButton.alpha = if (binding.nextButton.isEnabled) 1f else 0.34f
            // A single image hides the whole navigation row.
            binding.navigation.visibility = if (images.size <= 1) View.GONE else View.VISIBLE
            // Each render resets to the loading state, with retry hidden and progress shown, until
            // a request listener fires.
            binding.retryButton.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            // The Coil request runs asynchronously. On error the progress hides and retry appears;
            // on success only the progress hides. Retry calls showPage again with the same index.
            binding.image.load(images[currentIndex].imageUrl) {
                listener(
                    onError = { _, _ ->
                        binding.progress.visibility = View.GONE
                        binding.retryButton.visibility = View.VISIBLE
                    },
                    onSuccess = { _, _ -> binding.progress.visibility = View.GONE },
                )
            }
        }

        @JvmStatic
        fun <T> setOf(vararg elements: T): Set<T> = elements.toSet()

        @JvmStatic
        fun optBooleanAny(obj: JSONObject, vararg keys: String): Boolean {
            for (key in keys) {
                when (val value = obj.opt(key)) {
                    is Boolean -> return value
                    is Number -> return value.toInt() != 0
                    is String -> return value == "1" || value.equals("true", ignoreCase = true)
                }
            }
            return false
        }

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 the platform handles tooltips directly. Below that, any TooltipHandler.k entry for
            // this view is cleared first.
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipCompat.a(view, tooltipText)
                return
            }
            val pending = TooltipHandler.k
            // The identity check (===) means only an entry for this exact view instance is
            // touched.
            if (pending != null && pending.a === view) {
                TooltipHandler.b(null)
            }
            // Empty text hides an TooltipHandler.l entry that belongs to this view and removes the
            // long-click and hover handling.
            if (TextUtils.isEmpty(tooltipText)) {
                val active = TooltipHandler.l
                if (active != null && active.a === view) {
                    active.a()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            // Non-empty text hands the view to a new TooltipHandler; the created object is not
            // kept here.
            TooltipHandler(view, tooltipText)
        }

        @JvmStatic
        fun optIntAny(obj: JSONObject, vararg keys: String): Int {
            for (key in keys) {
                if (obj.has(key)) return obj.optInt(key)
            }
            return 0
        }

        @JvmStatic
        fun optStringAny(obj: JSONObject, vararg keys: String): String {
            for (key in keys) {
                // Skips missing keys, JSON null and values whose string form is blank. Example:
                // {"a":"  ","b":7} with keys a, b returns "7". Non-string values are converted
                // with toString, and the result is not trimmed.
                val value = obj.opt(key)?.takeUnless { it == JSONObject.NULL }?.toString()?.takeIf { it.isNotBlank() }
                if (value != null) return value
            }
            return ""
        }

        @JvmStatic
        fun optStringListAny(obj: JSONObject, vararg keys: String): List<String> {
            for (key in keys) {
                when (val value = obj.opt(key)) {
                    is JSONArray -> return (0 until value.length()).map { value.optString(it) }.filter { it.isNotBlank() }
                    is String -> {
                        // A blank string is skipped like a missing key, so the next key decides.
                        if (value.isBlank()) continue
                        val parsed = runCatching { JSONArray(value) }.getOrNull()
                        return if (parsed != null) {
                            (0 until parsed.length()).map { parsed.optString(it) }.filter { it.isNotBlank() }
                        } else {
                            // Text that does not parse as a JSON array is split on commas and
                            // trimmed: "x, ,y" gives [x, y].
                            value.split(',').map { it.trim() }.filter { it.isNotBlank() }
                        }
                    }
                }
            }
            return emptyList()
        }

        @JvmStatic
        fun addSuppressedException(th: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when a throwable is added to
            // itself, so that case is skipped.
            if (th === exception) return

            val version = runtime.SdkVersion.a
            // A null version takes the direct addSuppressed path, as does any version of 19 or
            // above.
            if (version != null && version < 19) {
                // Older runtimes go through the reflectively looked-up method, if there is one.
                val method = runtime.AddSuppressed.a
                // When no method was found, nothing is recorded.
                if (method != null) {
                    method.invoke(th, exception)
                }
            } else {
                th.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun getIdString(obj: JSONObject): String {
            // Prefers "_id" over "id". A key present with JSON null yields the text "null",
            // because opt returns JSONObject.NULL.
            if (obj.has("_id")) return obj.opt("_id")?.toString().orEmpty()
            if (obj.has("id")) return obj.opt("id")?.toString().orEmpty()
            return ""
        }

        @JvmStatic
        fun optJsonArrayAny(obj: JSONObject, vararg keys: String): JSONArray {
            for (key in keys) {
                // Values that are not arrays are skipped; the result is never null and falls back
                // to a new empty array.
                obj.optJSONArray(key)?.let { return it }
            }
            return JSONArray()
        }

        @JvmStatic
        fun throwIfFailure(result: Any?) {
            // Any other value, null included, returns normally.
            if (result is result.Failure) throw result.a
        }

        @JvmStatic
        fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No bounds checks: the caller must keep both offset-plus-byteCount ranges inside
            // their arrays, or ArrayIndexOutOfBoundsException is thrown. A byteCount of 0 returns
            // true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun intToHexString(value: Int): String {
            // Zero is handled first because trimming leading zeros would otherwise leave no
            // characters.
            if (value == 0) return "0"
            val lowerCaseHexDigits = bytes.HexDigits.a
            // The eight nibbles are taken from the top down, so a negative value, whose top nibble
            // is nonzero, always yields all eight characters.
            val data = charArrayOf(
                lowerCaseHexDigits[(value shr 28) and 0xF],
                lowerCaseHexDigits[(value shr 24) and 0xF],
                lowerCaseHexDigits[(value shr 20) and 0xF],
                lowerCaseHexDigits[(value shr 16) and 0xF],
                lowerCaseHexDigits[(value shr 12) and 0xF],
                lowerCaseHexDigits[(value shr 8) and 0xF],
                lowerCaseHexDigits[(value shr 4) and 0xF],
                lowerCaseHexDigits[value and 0xF])
            // Skip leading zeros.
            var start = 0
            // Example: 255 has six zero nibbles on top, so start ends at 6 and two characters are
            // returned.
            while (start < 8 && data[start] == '0') {
                start++
            }
            return data.concatToString(start, 8)
        }

        @JvmStatic
        fun writeTrie(
                offset: Long,
                sink: bytes.Buffer,
                byteStringOffset: Int,
                byteStrings: ArrayList<bytes.ByteString>,
                fromIndex: Int,
                toIndex: Int,
                indexes: ArrayList<Int>) {
            // Requires a non-empty range, and requires that each string's c() is at least
            // byteStringOffset.
            require(fromIndex < toIndex)

            for (i in fromIndex until toIndex) {
                require(byteStrings[i].c() >= byteStringOffset)
            }

            var start = fromIndex
            var from = byteStrings[start]
            val to = byteStrings[toIndex - 1]

            // -1 marks a node that has no value of its own.
            var valueIndex = -1

            // Only byteStrings[start] is checked. When its c() equals byteStringOffset, its index
            // becomes this node's value and it is left out of the branching below.
            if (byteStringOffset == from.c()) {
                valueIndex = indexes[start]
                start++
                from = byteStrings[start]
            }

            if (from.h(byteStringOffset) != to.h(byteStringOffset)) {
                // Since the first and last characters are different, we need branch to the correct node.
                var selectChoiceCount = 1

                // Counts the changes in the byte at this offset between neighbours: bytes A, A, B,
                // C give 3 choices. This equals the number of distinct bytes only when equal bytes
                // sit next to each other.
                for (i in start + 1 until toIndex) {
                    if (byteStrings[i - 1].h(byteStringOffset) != byteStrings[i].h(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }

                // The header is 2 H calls (count and value), then one H call per choice byte and
                // one per choice result, so with 3 choices the children begin 2 + 3 * 2 = 8 slots
                // after this node's start.
                val trieOffset = sink.b / 4 + offset + 2 + selectChoiceCount * 2

                sink.H(selectChoiceCount)
                sink.H(valueIndex)

                // Only the first string of each run writes its byte, masked to 0..255.
                for (i in start until toIndex) {
                    val rangeByte = byteStrings[i].h(byteStringOffset)

                    if (i == start || rangeByte != byteStrings[i - 1].h(byteStringOffset)) {
                        sink.H(rangeByte.toInt() and 0xff)
                    }
                }

                val childBytes = bytes.Buffer()

                // A second pass over the same runs gives each run, in the same order, either a
                // direct index or a negated link to a child node.
                var rangeStart = start
                while (rangeStart < toIndex) {
                    val byteCursor = byteStrings[rangeStart].h(byteStringOffset)
                    var rangeEnd = toIndex

                    for (i in rangeStart + 1 until toIndex) {
                        if (byteCursor != byteStrings[i].h(byteStringOffset)) {
                            rangeEnd = i
                            break
                        }
                    }

                    // A run of exactly one string whose c() is byteStringOffset + 1 gets that
                    // string's index directly.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].c()) {
                        // We need to encode an input value, positive.
                        sink.H(indexes[rangeStart])
                    } else {
                        // We need to encode a link to a value for a specific byte
                        sink.H((childBytes.b / 4 + trieOffset).toInt() * -1)

                        // The child is written into childBytes, so its position is trieOffset plus
                        // what earlier siblings already used, which matches the negated link just
                        // written.
                        writeTrie(trieOffset, childBytes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }

                    rangeStart = rangeEnd
                }

                // Children are appended only after every choice entry, which is why trieOffset
                // skips the whole header.
                sink.E(childBytes)
            } else {
                val minBytes = minOf(from.c(), to.c())

                // Since the first and last characters are equal, we have N sequential matching characters.
                var sharedBytes = 0
                // Counts positions from byteStringOffset where the first and last strings agree,
                // stopping at the shorter one's c().
                var i = byteStringOffset
                while (i < minBytes && from.h(i) == to.h(i)) {
                    sharedBytes++
                    i++
                }

                // The header is 2 values plus sharedBytes prefix bytes plus one slot for the final
                // index or link, so with 3 shared bytes the child begins 6 slots on.
                val trieOffset = sink.b / 4 + offset + 2 + sharedBytes + 1L
                sink.H(-sharedBytes)
                sink.H(valueIndex)

                val prefixEnd = byteStringOffset + sharedBytes
                for (j in byteStringOffset until prefixEnd) {
                    sink.H(from.h(j).toInt() and 0xff)
                }

                // A single remaining string must end exactly at the prefix end, which check()
                // enforces.
                if (start + 1 == toIndex) {
                    check(prefixEnd == byteStrings[start].c())
                    // We enumerated all of the bytes and have our final index.
                    sink.H(indexes[start])
                } else {
                    // We have found a common prefix.  Add it and keep processing.
                    val childBytes = bytes.Buffer()

                    // The link is taken from the fresh childBytes before the recursive call fills
                    // it.
                    sink.H((childBytes.b / 4 + trieOffset).toInt() * -1)

                    writeTrie(
                            trieOffset,
                            childBytes,
                            prefixEnd,
                            byteStrings,
                            start,
                            toIndex,
                            indexes
                    )

                    // The child buffer is appended after the link.
                    sink.E(childBytes)
                }
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values catches either one being negative in a single test, since OR
            // keeps the sign bit. Comparing size - offset avoids the overflow that offset +
            // byteCount could cause. Example: size 10, offset 8, count 3 throws; count 2 passes.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // toIndex == size and fromIndex == toIndex are allowed, giving an empty range. The
            // bounds are checked first: (-1, 2) throws IndexOutOfBoundsException, while (3, 2)
            // inside the size throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): result.Failure = result.Failure(exception)

        @JvmStatic
        fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")

        @JvmStatic
        fun getColorStateListFromAttrs(context: Context, attributes: app.ui.binding.CardItemBinding, index: Int): ColorStateList? {
            val array = attributes.b as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = AppCompatResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.m(index)
        }

        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            // A resource reference is resolved through AppCompatResources first. An absent, zero
            // or unresolved id falls back to the TypedArray's own value, which may be null.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = AppCompatResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        @JvmStatic
        fun getDrawableCompat(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val id = array.getResourceId(index, 0)
                if (id != 0) {
                    val result = AppCompatResources.getDrawable(context, id)
                    if (result != null) {
                        return result
                    }
                }
            }
            return array.getDrawable(index)
        }
    }
}
