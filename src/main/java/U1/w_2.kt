// Bridge: the byte-array okhttp3.RequestBody (RequestBody.create(bytes, type)), with its fields e (content type) and f (byte count) open.
package U1

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class w_2(@JvmField val e: MediaType?, @JvmField val f: Int, private val bytes: ByteArray) : RequestBody() {
    override fun contentType(): MediaType? = e

    override fun contentLength(): Long = f.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, f)
    }

    fun c0(sink: BufferedSink) = writeTo(sink)
}
