// Bridge: coil.size.Scale under the name the decompiled code uses (the same enum as AppUtils' scaling.ScaleMode).
package B0

typealias g_2 = scaling.ScaleMode
