/*
 * Holds the views of a dialog-style screen built in one of two shapes. Both constructors fill the
 * shared final fields, but with different view types. The first uses AppCompatButtons for
 * dividerView and contentView and TextViews for shadowView and overlayView; the second uses a
 * LinearLayout, the ScrollView, a ProgressBar and an ImageView. The second constructor also fills
 * mutable alias fields that point at the same objects, and after the first constructor those
 * aliases stay null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

public final class DialogBinding {
    public final MaterialButton cancelButton;
    public final TextView counterText;
    public final TextView detailText;
    public final View dividerView;
    public final TextView hintText;
    public final LinearLayout headerLayout;
    public final MaterialButton confirmButton;
    public final LinearLayout footerLayout;
    public final TextView messageText;
    public final AppCompatButton neutralButton;
    public final AppCompatButton leftButton;
    public final View contentView;
    public final AppCompatButton rightButton;
    public final AppCompatButton okButton;
    public final TextView titleText;

    /**
     * Binds by position. After this constructor, contentView is the button passed as
     * contentButton, and every alias field from root onward is null.
     */
    public DialogBinding(ScrollView scrollView, AppCompatButton dividerView, TextView titleText, AppCompatButton okButton, TextView messageText, LinearLayout headerLayout, AppCompatButton leftButton, AppCompatButton rightButton, TextView detailText, TextView counterText, MaterialButton confirmButton, MaterialButton cancelButton, AppCompatButton neutralButton, TextView hintText, LinearLayout footerLayout, AppCompatButton contentButton, TextView shadowText, TextView overlayText) {
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.okButton = okButton;
        this.messageText = messageText;
        this.headerLayout = headerLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.detailText = detailText;
        this.counterText = counterText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.neutralButton = neutralButton;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.contentView = contentButton;
        this.shadowView = shadowText;
        this.overlayView = overlayText;
    }

    /**
     * Binds seventeen views by position. Here the field names do not follow the view types:
     * dividerView holds a LinearLayout, contentView the ScrollView and shadowView the ProgressBar,
     * so a caller that casts them must know this constructor was used.
     */
    public DialogBinding(LinearLayout linearLayout, MaterialButton materialButton, LinearLayout linearLayout2,
                         MaterialButton materialButton2, ScrollView scrollView, LinearLayout linearLayout3, TextView textView,
                         MaterialButton materialButton3, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                         ProgressBar progressBar, ImageView imageView, MaterialButton materialButton4, MaterialButton materialButton5,
                         MaterialButton materialButton6) {
        this.headerLayout = linearLayout;
        this.confirmButton = materialButton;
        this.footerLayout = linearLayout2;
        this.cancelButton = materialButton2;
        this.contentView = scrollView;
        this.dividerView = linearLayout3;
        this.titleText = textView;
        this.okButton = materialButton3;
        this.messageText = textView2;
        this.detailText = textView3;
        this.counterText = textView4;
        this.hintText = textView5;
        this.shadowView = progressBar;
        this.overlayView = imageView;
        this.leftButton = materialButton4;
        this.rightButton = materialButton5;
        this.neutralButton = materialButton6;
        // The same views under the names DetailActivity reads (set by this constructor only).
        this.root = linearLayout;
        // Every argument except textView, which is stored only in titleText, gets an alias.
        this.imageErrorView = materialButton;
        this.actionsLayout = linearLayout2;
        this.buyButton = materialButton2;
        this.contentScroll = scrollView;
        this.errorLayout = linearLayout3;
        this.favoriteButton = materialButton3;
        this.categoryText = textView2;
        this.codeText = textView3;
        this.nameText = textView4;
        this.priceText = textView5;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.shareButton = materialButton4;
        this.retryButton = materialButton5;
        this.downloadButton = materialButton6;
    }

    /**
     * These are declared after the constructors but are final, so each constructor assigns both:
     * TextViews in the first, and the ProgressBar and ImageView in the second.
     */
    public final View shadowView;
    public final View overlayView;

    /** DetailActivity's names for the views of the second constructor. */
    public LinearLayout root;
    /**
     * The aliases are not final, so reassigning one changes only the alias and not the matching
     * field above.
     */
    public MaterialButton imageErrorView;
    public LinearLayout actionsLayout;
    public MaterialButton buyButton;
    public ScrollView contentScroll;
    public LinearLayout errorLayout;
    public MaterialButton favoriteButton;
    public TextView categoryText;
    public TextView codeText;
    public TextView nameText;
    public TextView priceText;
    public ProgressBar progressBar;
    public ImageView imageView;
    public MaterialButton shareButton;
    public MaterialButton retryButton;
    public MaterialButton downloadButton;
}
