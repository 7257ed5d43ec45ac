// Bridge: okio.ByteString (c = size, h = getByte).
package h2

class j_2(@JvmField val byteString: okio.ByteString) {
    fun c(): Int = byteString.size

    fun h(pos: Int): Byte = byteString[pos]
}
