// Bridge: private fields of real library classes that CallbackAdapter reads under their short names
// (ActionMenuView z/u, Toolbar G, MenuHostHelper b, CoordinatorLayout n/o, CoordinatorLayout.LayoutParams a).
package app.callbacks

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.WindowInsetsCompat

/**
 * Looks up a field by name from the receiver's runtime class upward and opens it for reading and
 * writing. The properties below call it on every access, so each read or write repeats the search.
 */
private fun Any.libraryField(name: String): java.lang.reflect.Field {
    // Starting at the runtime class lets a subclass instance still reach a field declared in the
    // library class it extends.
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            // getDeclaredField sees only fields declared on this exact class. The first class in
            // the chain that declares the name wins, so a same-named field in a subclass shadows
            // the one above it.
            return type.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            // The name is not declared on this class, so the search retries on the superclass.
            type = type.superclass
        }
    }
    // Reached once the walk has passed Object; the exception carries the requested name.
    throw NoSuchFieldException(name)
}

/** ActionMenuView.mOnMenuItemClickListener */
internal val ActionMenuView.z: Any?
    get() = libraryField("mOnMenuItemClickListener").get(this)

/** ActionMenuView.mMenuBuilderCallback */
internal val ActionMenuView.u: menu.MenuBuilderCallback?
    get() = libraryField("mMenuBuilderCallback").get(this) as? menu.MenuBuilderCallback

/** Toolbar.mMenuHostHelper */
internal val Toolbar.G: MenuHostHelper
    get() = libraryField("mMenuHostHelper").get(this) as MenuHostHelper

/** MenuHostHelper.mMenuProviders */
internal val MenuHostHelper.b: Any
    get() = libraryField("mMenuProviders").get(this)!!

/** CoordinatorLayout.mLastInsets */
internal var CoordinatorLayout.n: compat.WindowInsetsCompat?
    get() = (libraryField("mLastInsets").get(this) as WindowInsetsCompat?)?.let { compat.WindowInsetsCompat(it) }
    set(value) = libraryField("mLastInsets").set(this, value?.insets)

/** CoordinatorLayout.mDrawStatusBarBackground */
internal var CoordinatorLayout.o: Boolean
    get() = libraryField("mDrawStatusBarBackground").getBoolean(this)
    set(value) = libraryField("mDrawStatusBarBackground").setBoolean(this, value)

/** CoordinatorLayout.LayoutParams.mBehavior */
internal val CoordinatorLayout.LayoutParams.a: CoordinatorLayout.Behavior<*>?
    get() = behavior
