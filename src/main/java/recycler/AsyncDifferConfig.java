// Bridge: androidx.recyclerview.widget.AsyncDifferConfig (its constructor is package-private).
package recycler;

import java.util.concurrent.Executor;

import androidx.recyclerview.widget.DiffUtil;

public final class AsyncDifferConfig {
    /** mBackgroundThreadExecutor. */
    public final Executor b;
    /** mDiffCallback. */
    public final DiffUtil.ItemCallback c;

    /** kind is the merged class's id (10 for the differ config). */
    public AsyncDifferConfig(Executor backgroundExecutor, DiffUtil.ItemCallback diffCallback, int kind) {
        this.b = backgroundExecutor;
        this.c = diffCallback;
    }
}
