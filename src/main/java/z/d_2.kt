// Bridge: androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams under the name the decompiled code uses.
package z

typealias d_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
