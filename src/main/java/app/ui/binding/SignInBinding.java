/*
 * Holds the views of a form screen in final fields, set once by a single constructor with
 * thirty-one arguments. After the main fields are filled, eight of the same objects are stored
 * again in alias fields: rootView and seven numbered buttons.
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

public final class SignInBinding {
    public final MaterialButton cancelButton;
    public final TextView captionText;
    public final TextInputEditText confirmInput;
    public final TextView detailText;
    public final TextInputEditText emailInput;
    public final TextView errorText;
    public final TextView footerText;
    public final MaterialCardView formCard;
    public final TextView hintText;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final TextView messageText;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonRow;
    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final MaterialButton secondaryButton;

    /**
     * Arguments bind by position, in an order unlike the field declarations. Example: the 3rd
     * argument is primaryButton, the 9th errorText, the 16th (the second MaterialCardView)
     * summaryCard, the 17th submitButton and the 31st captionText. With eight MaterialButton
     * arguments and several same-typed TextViews, a swap still compiles and binds the wrong view.
     */
    public SignInBinding(LinearLayout linearLayout, TextView textView, MaterialButton materialButton,
                         ScrollView scrollView, TextInputEditText textInputEditText, MaterialCardView materialCardView,
                         TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextView textView2,
                         TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, MaterialButton materialButton2,
                         TextView textView3, TextView textView4, MaterialButton materialButton3, MaterialCardView materialCardView2,
                         MaterialButton materialButton4, TextView textView5, ProgressBar progressBar, LinearLayout linearLayout2,
                         ImageView imageView, MaterialButton materialButton5, TextView textView6, MaterialButton materialButton6,
                         TextView textView7, LinearLayout linearLayout3, ImageView imageView2, MaterialButton materialButton7,
                         MaterialButton materialButton8, TextView textView8, TextView textView9) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.primaryButton = materialButton;
        // titleText is the 2nd argument and subtitleText the 13th, with the input fields between
        // them.
        this.scrollView = scrollView;
        this.emailInput = textInputEditText;
        this.formCard = materialCardView;
        this.passwordInput = textInputEditText2;
        this.confirmInput = textInputEditText3;
        this.errorText = textView2;
        this.nameInput = textInputEditText4;
        this.phoneInput = textInputEditText5;
        this.secondaryButton = materialButton2;
        this.subtitleText = textView3;
        this.hintText = textView4;
        this.cancelButton = materialButton3;
        this.summaryCard = materialCardView2;
        this.submitButton = materialButton4;
        this.statusText = textView5;
        this.progressBar = progressBar;
        this.buttonRow = linearLayout2;
        this.logoImage = imageView;
        this.backButton = materialButton5;
        this.footerText = textView6;
        this.skipButton = materialButton6;
        // messageText and contentLayout come from the 25th and 26th arguments, and iconImage from
        // the 27th, while logoImage is the 21st.
        this.messageText = textView7;
        this.contentLayout = linearLayout3;
        this.iconImage = imageView2;
        this.actionButton = materialButton7;
        this.extraButton = materialButton8;
        this.detailText = textView8;
        this.captionText = textView9;
        // The same views under the names CustomOrderDetailActivity reads (its own variable names).
        this.rootView = linearLayout;
        // The numbered aliases follow argument order but skip backButton, the 22nd argument. First
        // to fourth are primaryButton, secondaryButton, cancelButton and submitButton; fifth is
        // skipButton, sixth actionButton and seventh extraButton.
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.fifthButton = materialButton6;
        this.sixthButton = materialButton7;
        this.seventhButton = materialButton8;
    }

    /**
     * These are declared after the constructor but are final, so the constructor assigns each one;
     * summaryCard and submitButton come from the 16th and 17th arguments.
     */
    public final MaterialCardView summaryCard;
    public final MaterialButton submitButton;
    public final MaterialButton backButton;
    public final MaterialButton skipButton;
    public final MaterialButton actionButton;
    public final MaterialButton extraButton;

    /** CustomOrderDetailActivity's names for the same views. */
    public final LinearLayout rootView;
    /**
     * Each alias holds the same object as its main field, so listeners or text set through one
     * apply to the other.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final MaterialButton seventhButton;
}
