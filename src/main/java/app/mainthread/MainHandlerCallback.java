// Main-looper Handler.Callback holding its MainThreadLock; it handles no message itself.
package app.mainthread;

import android.os.Handler;
import android.os.Message;

public final class MainHandlerCallback implements Handler.Callback {
    public final MainThreadLock lock;

    public MainHandlerCallback(MainThreadLock lock) {
        this.lock = lock;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
