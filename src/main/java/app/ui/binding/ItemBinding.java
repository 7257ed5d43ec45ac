// Item view binding under the name CallbackAdapter uses: d = the label shown when the item's image fails to load (app.views.ProductItemBinding extends it).
package app.ui.binding;

import android.view.View;

public class ItemBinding {
    public final View d;

    public ItemBinding(View errorLabel) {
        this.d = errorLabel;
    }
}
