// Bridge: androidx.core.provider.FontRequestWorker.TypefaceResult (a = typeface, b = result code).
package compat;

public class TypefaceResult {
    public final Object a;
    public final int b;

    public TypefaceResult(Object typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
