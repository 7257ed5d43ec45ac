// Bridge: the byte-array okhttp3.RequestBody (RequestBody.create(bytes, type)), with its fields e (content type) and f (byte count) open.
package http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(@JvmField val e: MediaType?, @JvmField val f: Int, private val bytes: ByteArray) : RequestBody() {
    override fun contentType(): MediaType? = e

    override fun contentLength(): Long = f.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, f)
    }

    fun c0(sink: BufferedSink) = writeTo(sink)
}
