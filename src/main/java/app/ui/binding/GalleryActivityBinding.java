// View binding of three layouts merged under one name: the gallery screen, the gallery-order row (item_order) and the image viewer dialog.
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each constructor fills the fields of its own layout; the others stay null.
 */
public final class GalleryActivityBinding {
    /**
     * root is the only field that all three constructors fill. The fields are not final, which
     * lets each constructor leave the other layouts' fields null.
     */
    public View root;

    // gallery screen
    public TextView countText;
    public TextView headerText;
    /**
     * These are typed View so that the dialog constructor can also store its ProgressBar in
     * progressBar. Callers cast to the widget type they need.
     */
    public View recyclerView;
    public View loadMoreButton;
    public View progressBar;
    public View statusText;

    // gallery-order row
    public View mainView;
    public TextView label;
    public View actionView;
    public View amountView;
    public View titleView;
    public View statusView;
    public View timeView;

    // image viewer dialog (mainView = image, progressBar = progress, actionButton = retryButton)
    public View closeButton;
    public ImageView image;
    public View progress;
    public View navigation;
    public View nextButton;
    public TextView pageText;
    public View previousButton;
    public View retryButton;
    public View actionButton;

    /**
     * Gallery screen: fills root and the six screen fields and leaves the row and dialog fields
     * null.
     */
    public GalleryActivityBinding(LinearLayout root, TextView countText, TextView headerText, RecyclerView recyclerView,
                                  MaterialButton loadMoreButton, ProgressBar progressBar, TextView statusText) {
        this.root = root;
        this.countText = countText;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.loadMoreButton = loadMoreButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * Order row: every view passed is a TextView except the card.
     */
    public GalleryActivityBinding(MaterialCardView card, TextView account, TextView action, TextView amount, TextView name,
                                  TextView status, TextView time) {
        // The card serves as both root and mainView.
        this.root = card;
        this.mainView = card;
        this.label = account;
        this.actionView = action;
        this.amountView = amount;
        this.titleView = name;
        this.statusView = status;
        this.timeView = time;
    }

    public GalleryActivityBinding(LinearLayout root, MaterialButton closeButton, ImageView image, ProgressBar progress,
                                  LinearLayout navigation, MaterialButton nextButton, TextView pageText,
                                  MaterialButton previousButton, MaterialButton retryButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        // mainView is the image here and the card in the row, so code that reads mainView works
        // with either layout.
        this.mainView = image;
        this.progress = progress;
        // The dialog also fills progressBar, so a non-null progressBar does not show that the
        // binding came from the gallery screen.
        this.progressBar = progress;
        this.navigation = navigation;
        this.nextButton = nextButton;
        this.pageText = pageText;
        this.previousButton = previousButton;
        this.retryButton = retryButton;
        // actionButton is the same view as retryButton.
        this.actionButton = retryButton;
    }
}
