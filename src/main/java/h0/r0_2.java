// Bridge: androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (a = mPosition).
package h0;

public class r0_2 {
    public int a;
}
