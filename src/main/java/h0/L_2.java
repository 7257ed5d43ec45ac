// Bridge: androidx.recyclerview.widget.RecyclerView.Adapter (its overrides renamed, without the viewType parameter).
package h0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class L_2 extends RecyclerView.Adapter<l0_2> {
    /** Stands in for the adapter's private mObservable: b() and e(start, count) notify through the real adapter. */
    public final Observable a = new Observable(this);

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void c(l0_2 holder, int position);

    /** onCreateViewHolder without the viewType. */
    public abstract l0_2 d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(l0_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final l0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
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
