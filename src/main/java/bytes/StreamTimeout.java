// Bridge: okio.Timeout.
package bytes;

import okio.Timeout;

public class StreamTimeout extends Timeout {
}
