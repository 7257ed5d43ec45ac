/*
 * Holds the views of one card form in final fields; the constructor sets them once and callers
 * read them directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CardFormBinding {
    public final TextView errorText;
    public final LinearLayout rootLayout;
    public final TextInputEditText searchInput;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final MaterialButton saveButton;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;

    /**
     * Arguments bind by position, not by field order: errorText is the seventh argument, after
     * secondInput, and saveButton is the last. Five arguments share the type TextInputEditText, so
     * swapping two of them still compiles but binds the views to the wrong fields.
     */
    public CardFormBinding(LinearLayout rootLayout, TextInputEditText searchInput, ImageView iconImage, TextView labelText1, TextInputEditText firstInput, TextInputEditText secondInput, TextView errorText, TextInputEditText thirdInput, TextInputEditText fourthInput, MaterialButton saveButton) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.labelText = labelText1;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.errorText = errorText;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.saveButton = saveButton;
    }
}
