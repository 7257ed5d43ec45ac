// View binding of the home tab layout (fragment_home) under the name SearchFragment uses; the Kotlin loaders read the same views by their own names.
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and is set once by the constructor. Six fields are second names for views
 * already held, so two fields can point at the same view.
 */
public final class FragmentSearchBinding {
    public final NestedScrollView root;
    public final MaterialButton showcaseButton;
    public final TextView countText;
    public final RecyclerView categoryList;
    public final TextView categoryMessage;
    public final LinearLayout customCreateEntry;
    public final ProgressBar categoryProgress;
    public final ImageButton noticeView;
    public final MaterialButton categoryRetryButton;
    public final MaterialButton productRetryButton;
    public final MaterialButton searchButton;
    public final EditText searchInput;
    public final RecyclerView productList;
    public final TextView productStatus;
    public final TextView totalText;
    // The same views under the names the Kotlin loaders use.
    public final TextView emptyText;
    public final MaterialButton retryButton;
    public final ProgressBar loadingView;
    public final RecyclerView featuredList;
    public final TextView featuredEmpty;
    public final MaterialButton errorView;

    /**
     * Takes fifteen views. The aliases get no parameters of their own and are copied from these.
     */
    public FragmentSearchBinding(NestedScrollView root, MaterialButton showcaseButton, TextView countText, RecyclerView categoryList,
                                 TextView categoryMessage, LinearLayout customCreateEntry, ProgressBar categoryProgress,
                                 ImageButton noticeView, MaterialButton categoryRetryButton, MaterialButton productRetryButton,
                                 MaterialButton searchButton, EditText searchInput, RecyclerView productList, TextView productStatus,
                                 TextView totalText) {
        this.root = root;
        this.showcaseButton = showcaseButton;
        this.countText = countText;
        this.categoryList = categoryList;
        this.categoryMessage = categoryMessage;
        this.customCreateEntry = customCreateEntry;
        this.categoryProgress = categoryProgress;
        this.noticeView = noticeView;
        this.categoryRetryButton = categoryRetryButton;
        this.productRetryButton = productRetryButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.productList = productList;
        this.productStatus = productStatus;
        this.totalText = totalText;
        // emptyText is the same TextView as categoryMessage, so text written through either name
        // shows in the same place.
        this.emptyText = categoryMessage;
        // retryButton and loadingView are the category retry button and the category progress bar.
        this.retryButton = categoryRetryButton;
        this.loadingView = categoryProgress;
        // featuredList, featuredEmpty and errorView are the product list, the product status text
        // and the product retry button. Passing a different view for one of those parameters
        // changes both of its names.
        this.featuredList = productList;
        this.featuredEmpty = productStatus;
        this.errorView = productRetryButton;
    }
}
