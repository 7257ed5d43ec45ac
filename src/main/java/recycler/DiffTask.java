// Bridge: AsyncListDiffer's background diff task (AsyncListDiffer$1): diffs on the caller's executor, then latches the new list on the main thread.
package recycler;

import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Computes a diff between two lists on whatever thread runs it, then applies the result on the
 * main thread if no newer list has arrived.
 */
public final class DiffTask implements Runnable {
    public final AsyncListDiffer differ;
    public final List oldList;
    public final List newList;
    public final int generation;

    /**
     * generation should equal differ.g at submission time; a later submission moves g on.
     */
    public DiffTask(AsyncListDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        final DiffUtil.ItemCallback itemCallback = differ.b.c;
        // calculateDiff runs on the calling thread, so run() belongs on a background executor.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // The item callback only ever sees non-null items; here and in areContentsTheSame
                // two nulls count as equal, while a null and a non-null item differ.
                if (oldItem != null && newItem != null) {
                    return itemCallback.areItemsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // A null on either side yields no payload.
                return oldItem != null && newItem != null ? itemCallback.getChangePayload(oldItem, newItem) : null;
            }
        });
        // Posting to the main thread keeps the list fields and adapter notifications on that
        // thread.
        AsyncListDiffer.h.execute(new Runnable() {
            @Override
            public void run() {
                // Only the newest submitted list is applied.
                if (differ.g == generation) {
                    // Both list fields are set before the updates are dispatched, so they already
                    // hold the new list when the callback runs.
                    differ.e = newList;
                    differ.f = Collections.unmodifiableList(newList);
                    result.dispatchUpdatesTo(differ.a);
                    // Listeners are notified last, after the adapter has received the updates.
                    differ.a();
                }
            }
        });
    }
}
