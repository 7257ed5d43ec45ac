// View binding of the item_card (custom-order row) and item_grid (gallery cell) layouts used by ProductAdapter.
package app.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ProductItemBinding extends app.ui.binding.ItemBinding {
    public final android.view.View root;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ImageView image;

    /**
     * item_card: title, subtitle, tag. The row shows the title in secondLabel, the subtitle in
     * firstLabel and the tag in thirdLabel.
     */
    public ProductItemBinding(MaterialCardView root, TextView title, TextView subtitle, TextView tag, ImageView thumb) {
        super(title);
        this.root = root;
        this.firstLabel = subtitle;
        this.secondLabel = title;
        this.thirdLabel = tag;
        this.image = thumb;
    }

    /**
     * item_grid: title, the label shown only when the image fails (secondLabel, also d), price.
     */
    public ProductItemBinding(LinearLayout root, TextView title, TextView errorLabel, TextView price, ImageView thumb) {
        super(errorLabel);
        this.root = root;
        this.firstLabel = title;
        this.secondLabel = errorLabel;
        this.thirdLabel = price;
        this.image = thumb;
    }
}
