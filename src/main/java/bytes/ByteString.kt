// Bridge: okio.ByteString (c = size, h = getByte).
package bytes

class ByteString(@JvmField val byteString: okio.ByteString) {
    fun c(): Int = byteString.size

    fun h(pos: Int): Byte = byteString[pos]
}
