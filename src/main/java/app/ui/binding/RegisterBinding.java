/*
 * Holds the views of a form screen in final fields set once by the constructor. Twenty-nine
 * arguments fill thirty fields because the twenty-eighth argument is stored as both detailText and
 * categoryText.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class RegisterBinding {
    public final LinearLayout buttonRow;
    public final MaterialCardView formCard;
    public final TextInputEditText confirmInput;
    public final TextInputEditText phoneInput;
    public final MaterialCardView summaryCard;
    public final MaterialButton actionButton;
    public final MaterialButton backButton;
    public final MaterialButton cancelButton;
    public final MaterialButton skipButton;
    public final ImageView iconImage;
    public final MaterialButton extraButton;
    public final MaterialButton primaryButton;
    public final LinearLayout rootLayout;
    public final MaterialButton secondaryButton;
    public final ImageView logoImage;
    public final TextView detailText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextView captionText;
    public final TextInputEditText nameInput;
    public final TextView titleText;
    public final TextView counterText;
    public final TextView hintText;
    public final TextView footerText;
    public final ScrollView scrollView;
    public final TextView errorText;
    public final TextView statusText;
    /** The Kotlin loader's name for the view detailText holds (the category line). */
    public final TextView categoryText;

    /**
     * Arguments bind by position, in an order unlike the field declarations. Example: the 3rd
     * argument becomes subtitleText, the 9th errorText, the 14th (the second MaterialCardView)
     * summaryCard, the 24th buttonRow and the 29th captionText. Many neighbouring arguments share
     * a type, such as the five TextInputEditText arguments 5, 7, 8, 10 and 11, so a swap still
     * compiles and only shows up as the wrong view in a field.
     */
    public RegisterBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ScrollView scrollView,
                           TextInputEditText textInputEditText, MaterialCardView materialCardView, TextInputEditText textInputEditText2,
                           TextInputEditText textInputEditText3, TextView textView3, TextInputEditText textInputEditText4,
                           TextInputEditText textInputEditText5, MaterialButton materialButton, MaterialButton materialButton2,
                           MaterialCardView materialCardView2, MaterialButton materialButton3, TextView textView4, ImageView imageView, TextView textView5,
                           TextView textView6, ProgressBar progressBar, TextView textView7, MaterialButton materialButton4, MaterialButton materialButton5,
                           LinearLayout linearLayout2, ImageView imageView2, MaterialButton materialButton6, MaterialButton materialButton7,
                           TextView textView8, TextView textView9) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.scrollView = scrollView;
        this.emailInput = textInputEditText;
        this.formCard = materialCardView;
        this.passwordInput = textInputEditText2;
        this.confirmInput = textInputEditText3;
        this.errorText = textView3;
        this.nameInput = textInputEditText4;
        this.phoneInput = textInputEditText5;
        // The buttons map as follows: 12th primaryButton, 13th secondaryButton, 15th cancelButton,
        // 22nd backButton, 23rd skipButton, 26th actionButton and 27th extraButton.
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.summaryCard = materialCardView2;
        this.cancelButton = materialButton3;
        this.hintText = textView4;
        // Of the two images, the 17th argument is logoImage and the 25th is iconImage.
        this.logoImage = imageView;
        // statusText, footerText and counterText come from the 18th, 19th and 21st arguments, with
        // progressBar as the 20th between them.
        this.statusText = textView5;
        this.footerText = textView6;
        this.progressBar = progressBar;
        this.counterText = textView7;
        this.backButton = materialButton4;
        this.skipButton = materialButton5;
        this.buttonRow = linearLayout2;
        this.iconImage = imageView2;
        this.actionButton = materialButton6;
        this.extraButton = materialButton7;
        // Both fields get the same object, so a change made to the view through one field is seen
        // through the other.
        this.detailText = textView8;
        this.categoryText = textView8;
        this.captionText = textView9;
    }
}
