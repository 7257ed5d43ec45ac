// Bridge: okio InputStreamSource and the AsyncTimeout source wrapper.
package bytes;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public final class StreamSource implements Source {
    public final Source delegate;
    public final Timeout timeout;

    /**
     * Okio.source(in) keeps its own default timeout, so the one passed here is only what timeout()
     * reports.
     */
    public StreamSource(InputStream in, Timeout timeout) {
        this.delegate = Okio.source(in);
        this.timeout = timeout;
    }

    /**
     * Layers the socket timeout over another StreamSource; each read runs inside
     * AsyncTimeout.source, whose watchdog closes the socket if the read overruns.
     */
    public StreamSource(SocketTimeout timeout, StreamSource source) {
        this.delegate = timeout.source(source);
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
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
