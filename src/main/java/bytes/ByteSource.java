// Bridge: okio.Source.
package bytes;

import okio.Source;

public interface ByteSource extends Source {
}
