// Bridge: okio RealBufferedSink under the name the decompiled code uses (Okio.buffer(sink)).
package bytes;

import okio.BufferedSink;
import okio.Okio;

public final class BufferedByteSink {
    public final BufferedSink buffer;

    public BufferedByteSink(ByteSink sink) {
        this.buffer = Okio.buffer(sink);
    }
}
