// Bridge: androidx.recyclerview.widget.RecyclerView.Adapter (its overrides renamed, without the viewType parameter).
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter extends RecyclerView.Adapter<ViewHolder> {
    /** Stands in for the adapter's private mObservable: b() and e(start, count) notify through the real adapter. */
    public final Observable a = new Observable(this);

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void c(ViewHolder holder, int position);

    /** onCreateViewHolder without the viewType. */
    public abstract ViewHolder d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        c(holder, position);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    public static final class Observable {
        private final RecyclerView.Adapter adapter;

        Observable(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        /** notifyDataSetChanged. */
        public void b() {
            adapter.notifyDataSetChanged();
        }

        /** notifyItemRangeInserted. */
        public void e(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }
}
