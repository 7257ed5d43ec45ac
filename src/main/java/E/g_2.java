// Bridge: androidx.recyclerview.widget.AdapterListUpdateCallback (merged class; kind 25, D = onInserted).
package E;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class g_2 implements ListUpdateCallback {
    private final AdapterListUpdateCallback callback;

    public g_2(int kind, Object adapter) {
        this.callback = new AdapterListUpdateCallback((RecyclerView.Adapter) adapter);
    }

    /** onInserted. */
    public final void D(int position, int count) {
        onInserted(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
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
