// Bridge: androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (a = mPosition).
package recycler;

public class FullSpanItem {
    public int a;
}
