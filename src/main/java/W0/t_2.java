// Bridge: com.google.android.material.internal.ViewUtils.RelativePadding (a = start, b = top, c = end, d = bottom).
package W0;

public class t_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
