// Bridge: androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo.
package M;

import androidx.recyclerview.widget.RecyclerView;

public class q_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
