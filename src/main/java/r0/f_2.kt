// Bridge: coil.decode.DataSource under the name the decompiled code uses.
package r0

typealias f_2 = coil.decode.DataSource
