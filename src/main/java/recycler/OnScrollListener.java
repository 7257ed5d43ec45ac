// Bridge: androidx.recyclerview.widget.RecyclerView.OnScrollListener (b = onScrolled).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * onScrolled is final and forwards to b, so subclasses override b; b's default ignores the scroll.
 */
public abstract class OnScrollListener extends RecyclerView.OnScrollListener {
    /** onScrolled. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
