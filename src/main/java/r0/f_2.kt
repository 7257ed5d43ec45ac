// Bridge: coil.decode.DataSource.
package r0

typealias f_2 = coil.decode.DataSource
