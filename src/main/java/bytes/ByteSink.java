// Bridge: okio.Sink.
package bytes;

import okio.Sink;

public interface ByteSink extends Sink {
}
