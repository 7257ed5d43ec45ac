// Bridge: okio.Buffer (b = size, H = writeInt, E = writeAll).
package h2

class g_2 {
    @JvmField
    val buffer = okio.Buffer()

    val b: Long
        get() = buffer.size

    fun H(i: Int) {
        buffer.writeInt(i)
    }

    fun E(source: g_2) {
        buffer.writeAll(source.buffer)
    }
}
