// Bridge: okio.Timeout under the name the decompiled code uses.
package bytes;

import okio.Timeout;

public class StreamTimeout extends Timeout {
}
