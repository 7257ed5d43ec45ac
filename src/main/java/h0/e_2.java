// Bridge: androidx.recyclerview.widget.AsyncListDiffer (the code reads and writes its private fields).
package h0;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class e_2 {
    /** sMainThreadExecutor. */
    public static final Executor h = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /** mUpdateCallback. */
    public final E.g_2 a;
    /** mConfig. */
    public final D.i b;
    /** mListeners. */
    public final List d = new CopyOnWriteArrayList();
    /** mList. */
    public List e;
    /** mReadOnlyList. */
    public List f = Collections.emptyList();
    /** mMaxScheduledGeneration. */
    public int g;

    public e_2(E.g_2 updateCallback, D.i config) {
        this.a = updateCallback;
        this.b = config;
    }

    /** onCurrentListChanged: tells every listener. */
    public final void a() {
        for (Object listener : d) {
            ((G_2) listener).a();
        }
    }
}
