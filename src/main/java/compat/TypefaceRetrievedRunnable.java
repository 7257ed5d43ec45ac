// Bridge: merged Runnable of androidx.core.provider.CallbackWithHandler (onTypefaceRetrieved).
package compat;

public class TypefaceRetrievedRunnable implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public TypefaceRetrievedRunnable(Object callback, Object typeface, int kind) {
        this.a = callback;
        this.b = typeface;
        this.c = kind;
    }

    @Override
    public void run() {
        // The app requests no downloadable fonts, so a typeface has no one to take it.
    }
}
