// Bridge: merged Runnable of androidx.core.provider.CallbackWithHandler (onTypefaceRequestFailed).
package J;

public class a_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public a_2(int reason, int kind, Object callback) {
        this.a = reason;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public void run() {
        // The app requests no downloadable fonts, so a failure has no one to tell.
    }
}
