/*
 * Holds a lock object: the no-argument constructor makes a fresh lock and builds a main-looper
 * Handler whose callback is bound to this instance.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadLock {

    public static MainThreadLock instance;
    public final Object mainThreadLock;

    public MainThreadLock() {
        mainThreadLock = new Object();
        new Handler(Looper.getMainLooper(),
            new MainHandlerCallback(this));
    }

    /**
     * Reuses the given lock object and creates no Handler.
     */
    public MainThreadLock(Object mainThreadLock) {
        this.mainThreadLock = mainThreadLock;
    }

}
