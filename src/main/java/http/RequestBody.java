// Bridge: okhttp3.RequestBody (c0 = writeTo, m = contentLength, n = contentType); merged into it k = kotlin.io.CloseableKt.closeFinally and z = MediaType.get.
package http;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody extends okhttp3.RequestBody {
    public abstract void c0(BufferedSink sink);

    public abstract long m();

    public abstract MediaType n();

    @Override
    public final void writeTo(BufferedSink sink) {
        // The overrides are final, so subclasses cannot bypass c0. okhttp can call writeTo more
        // than once, for example on a retry, so c0 should write the same bytes each time.
        c0(sink);
    }

    @Override
    public final long contentLength() {
        // okhttp takes -1 as an unknown length and then sends the body chunked.
        return m();
    }

    @Override
    public final MediaType contentType() {
        return n();
    }

    public static void k(Closeable closeable, Throwable cause) {
        // Closes closeable. If close throws while cause is non-null, that error is added to cause
        // as suppressed instead of replacing it.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static MediaType z(String mediaType) {
        // Throws IllegalArgumentException when mediaType is not well formed, such as a string
        // without a slash.
        return MediaType.get(mediaType);
    }
}
