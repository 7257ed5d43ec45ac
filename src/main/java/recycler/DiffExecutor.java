// Bridge: androidx.recyclerview.widget.AsyncDifferConfig.Builder's shared diff executor (private statics).
package recycler;

import java.util.concurrent.ExecutorService;

public final class DiffExecutor {
    /** sExecutorLock. */
    public static final Object a = new Object();
    /** sDiffExecutor, created on first use by the caller. */
    public static ExecutorService b;

    private DiffExecutor() {
    }
}
