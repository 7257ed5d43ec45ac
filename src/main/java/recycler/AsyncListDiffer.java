// Bridge: androidx.recyclerview.widget.AsyncListDiffer (the code reads and writes its private fields).
package recycler;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Holds a differ's state: update callback, config, listeners, the current list with its read-only
 * view, and the newest generation; DiffTask reads and writes these fields.
 */
public final class AsyncListDiffer {
    /** sMainThreadExecutor. */
    public static final Executor h = new Executor() {
        // Bound to the main looper, so h posts each command to the main thread rather than running
        // it inline.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /** mUpdateCallback. */
    public final recycler.AdapterListUpdateCallback a;
    /** mConfig. */
    public final recycler.AsyncDifferConfig b;
    /** mListeners. */
    public final List d = new CopyOnWriteArrayList();
    /** mList. */
    public List e;
    /** mReadOnlyList. */
    public List f = Collections.emptyList();
    /** mMaxScheduledGeneration. */
    public int g;

    /**
     * e starts null and f starts empty until DiffTask applies a list.
     */
    public AsyncListDiffer(recycler.AdapterListUpdateCallback updateCallback, recycler.AsyncDifferConfig config) {
        this.a = updateCallback;
        this.b = config;
    }

    /** onCurrentListChanged: tells every listener. */
    public final void a() {
        // Each listener must be a ListListener, or the cast fails; the copy-on-write list is
        // iterated as a snapshot, so listeners can change during the loop.
        for (Object listener : d) {
            ((ListListener) listener).a();
        }
    }
}
