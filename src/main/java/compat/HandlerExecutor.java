// Bridge: the handler executor of androidx.core.provider.CallbackWithHandler.
package compat;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler a;

    public HandlerExecutor(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Never runs inline: the command is queued on the handler's looper thread, and post drops
        // it if that looper has quit.
        a.post(command);
    }
}
