// Bridge: androidx.recyclerview.widget.RecyclerView.OnScrollListener (b = onScrolled).
package h0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_2 extends RecyclerView.OnScrollListener {
    /** onScrolled. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
