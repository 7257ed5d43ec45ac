// Bridge: androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo under the name the decompiled code uses.
package M;

import androidx.recyclerview.widget.RecyclerView;

public class q_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
