// Bridge: coil.size.Scale (the same enum as AppUtils' scaling.ScaleMode).
package B0

typealias g_2 = scaling.ScaleMode
