// Bridge: androidx.tracing TraceApi29Impl (android.os.Trace.isEnabled, API 29).
package tracing;

import android.os.Trace;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
