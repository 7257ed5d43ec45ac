// Bridge: androidx.recyclerview.widget.AsyncDifferConfig.Builder's shared diff executor (private statics).
package h0;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    /** sExecutorLock. */
    public static final Object a = new Object();
    /** sDiffExecutor, created on first use by the caller. */
    public static ExecutorService b;

    private c_2() {
    }
}
