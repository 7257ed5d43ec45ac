// Bridge: okio.Sink under the name the decompiled code uses.
package bytes;

import okio.Sink;

public interface ByteSink extends Sink {
}
