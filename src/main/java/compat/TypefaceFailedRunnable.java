// Bridge: merged Runnable of androidx.core.provider.CallbackWithHandler (onTypefaceRequestFailed).
package compat;

public class TypefaceFailedRunnable implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public TypefaceFailedRunnable(int reason, int kind, Object callback) {
        this.a = reason;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public void run() {
        // The app requests no downloadable fonts, so a failure has no one to tell.
    }
}
