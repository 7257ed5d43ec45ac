// Bridge: androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams.
package z

typealias d_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
