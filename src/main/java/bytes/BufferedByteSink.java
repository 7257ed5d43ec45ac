// Bridge: okio RealBufferedSink (Okio.buffer(sink)).
package bytes;

import okio.BufferedSink;
import okio.Sink;
import okio.Okio;

/**
 * Okio.buffer batches small writes in memory; flush or close pushes the remaining bytes to the
 * wrapped sink.
 */
public final class BufferedByteSink {
    public final BufferedSink buffer;

    public BufferedByteSink(Sink sink) {
        this.buffer = Okio.buffer(sink);
    }
}
