// Bridge: okio.Buffer (b = size, H = writeInt, E = writeAll).
package bytes

class Buffer {
    @JvmField
    val buffer = okio.Buffer()

    val b: Long
        get() = buffer.size

    fun H(i: Int) {
        buffer.writeInt(i)
    }

    fun E(source: Buffer) {
        buffer.writeAll(source.buffer)
    }
}
