// Bridge: the handler executor of androidx.core.provider.CallbackWithHandler.
package J;

import android.os.Handler;

import java.util.concurrent.Executor;

public class n_2 implements Executor {
    public final Handler a;

    public n_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable command) {
        a.post(command);
    }
}
