// Bridge: okio.Source under the name the decompiled code uses.
package bytes;

import okio.Source;

public interface ByteSource extends Source {
}
