// Bridge: androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem under the name the decompiled code uses (a = mPosition).
package h0;

public class r0_2 {
    public int a;
}
