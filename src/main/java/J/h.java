// Bridge: androidx.core.provider.FontRequestWorker.TypefaceResult (a = typeface, b = result code).
package J;

public class h {
    public final Object a;
    public final int b;

    public h(Object typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
