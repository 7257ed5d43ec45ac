// Bridge: androidx.recyclerview.widget.AdapterListUpdateCallback (merged class; kind 25, D = onInserted).
package recycler;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes list-diff updates to androidx's AdapterListUpdateCallback for one adapter.
 */
public final class AdapterListUpdateCallback implements ListUpdateCallback {
    private final androidx.recyclerview.widget.AdapterListUpdateCallback callback;

    /**
     * kind is never read. adapter must be a RecyclerView.Adapter, or the cast throws
     * ClassCastException here.
     */
    public AdapterListUpdateCallback(int kind, Object adapter) {
        this.callback = new androidx.recyclerview.widget.AdapterListUpdateCallback((RecyclerView.Adapter) adapter);
    }

    /** onInserted. */
    public final void D(int position, int count) {
        // D is a short name for onInserted and behaves the same.
        onInserted(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        // Each update method passes its arguments unchanged to the wrapped callback, which
        // notifies the adapter about that range.
        callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
