// Bridge: androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing of its own; it stands wherever the animator's holder info is expected.
 */
public class ItemHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
