// Bridge: com.google.android.material.internal.ViewUtils.RelativePadding (a = start, b = top, c = end, d = bottom).
package material;

public class RelativePadding {
    public int a;
    public int b;
    public int c;
    public int d;
}
