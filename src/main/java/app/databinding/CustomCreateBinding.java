// App view binding of the CustomCreateActivity layout (0x7f0b001c, activity_custom_create).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds direct references to the views of one inflated custom-create screen, so callers skip
 * repeated findViewById lookups.
 */
public final class CustomCreateBinding {
    /**
     * The inflated view itself, not a child found by id.
     */
    public final LinearLayout root;
    public final ImageView imagePreview;
    public final MaterialButton pickImageButton;
    public final MaterialButtonToggleGroup modeGroup;
    public final TextView priceText;
    public final TextView contentColorTitle;
    public final ChipGroup contentColorGroup;
    public final ChipGroup borderColorGroup;
    public final TextInputEditText noteInput;
    public final CheckBox termsCheckBox;
    public final CheckBox rightsCheckBox;
    public final MaterialButton submitButton;

    public CustomCreateBinding(LinearLayout root, ImageView imagePreview, MaterialButton pickImageButton,
                               MaterialButtonToggleGroup modeGroup, TextView priceText, TextView contentColorTitle,
                               ChipGroup contentColorGroup, ChipGroup borderColorGroup, TextInputEditText noteInput,
                               CheckBox termsCheckBox, CheckBox rightsCheckBox, MaterialButton submitButton) {
        this.root = root;
        this.imagePreview = imagePreview;
        this.pickImageButton = pickImageButton;
        this.modeGroup = modeGroup;
        this.priceText = priceText;
        this.contentColorTitle = contentColorTitle;
        this.contentColorGroup = contentColorGroup;
        this.borderColorGroup = borderColorGroup;
        this.noteInput = noteInput;
        this.termsCheckBox = termsCheckBox;
        this.rightsCheckBox = rightsCheckBox;
        this.submitButton = submitButton;
    }

    /** Inflates the layout without a parent; a missing required view throws, naming it. */
    public static CustomCreateBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // unattached. The cast at the end requires that root to be a LinearLayout.
        View view = inflater.inflate(2131427356, null, false);
        // Position in this array is the contract with the constructor call below. views[0] must be
        // customImagePreview and views[10] customSubmit, so inserting an id shifts every later
        // index.
        int[] ids = {R.id.customImagePreview, R.id.customPickImage, R.id.customModeGroup, R.id.customPrice,
                R.id.customContentColorTitle, R.id.customContentColors, R.id.customBorderColors, R.id.customNote,
                R.id.customTermsCheck, R.id.customRightsCheck, R.id.customSubmit};
        View[] views = new View[ids.length];
        // The loop stops at the first id that finds no view; later ids are not checked.
        for (int index = 0; index < ids.length; index++) {
            views[index] = view.findViewById(ids[index]);
            if (views[index] == null) {
                // The message uses the resource's full name, so a missing customNote is reported
                // by that entry rather than by a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[index])));
            }
        }
        // Each cast must match the view class in the layout. For example, views[7] (customNote)
        // has to be a TextInputEditText, or this line throws ClassCastException.
        return new CustomCreateBinding((LinearLayout) view, (ImageView) views[0], (MaterialButton) views[1],
                (MaterialButtonToggleGroup) views[2], (TextView) views[3], (TextView) views[4], (ChipGroup) views[5],
                (ChipGroup) views[6], (TextInputEditText) views[7], (CheckBox) views[8], (CheckBox) views[9],
                (MaterialButton) views[10]);
    }
}
