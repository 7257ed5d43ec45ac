// Bridge: okio OutputStreamSink (kind 1) and the AsyncTimeout sink wrapper (kind 0).
package bytes;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

public final class StreamSink implements Sink {
    public final Sink delegate;
    public final Timeout timeout;
    public final int kind;

    /**
     * The delegate from Okio.sink(out) carries its own default timeout, so the timeout passed here
     * is only what timeout() reports.
     */
    public StreamSink(OutputStream out, Timeout timeout, int kind) {
        this.delegate = Okio.sink(out);
        this.timeout = timeout;
        this.kind = kind;
    }

    /**
     * Wraps another StreamSink in the socket timeout: each write, flush and close goes through
     * AsyncTimeout.sink, which arms the watchdog around the call so an overrun closes the socket.
     */
    public StreamSink(SocketTimeout timeout, StreamSink sink, int kind) {
        this.delegate = timeout.sink(sink);
        this.timeout = timeout;
        this.kind = kind;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
