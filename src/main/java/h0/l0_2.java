// Bridge: androidx.recyclerview.widget.RecyclerView.ViewHolder.
package h0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class l0_2 extends RecyclerView.ViewHolder {
    public l0_2(View itemView) {
        super(itemView);
    }
}
