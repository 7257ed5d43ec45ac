// Bridge: okio RealBufferedSource (Okio.buffer(source)).
package bytes;

import okio.BufferedSource;
import okio.Source;
import okio.Okio;

public final class BufferedByteSource {
    public final BufferedSource buffer;

    public BufferedByteSource(Source source) {
        // Okio.buffer reads ahead into memory, so the wrapped source may be drained past what
        // callers request.
        this.buffer = Okio.buffer(source);
    }
}
