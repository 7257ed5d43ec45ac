// App screen ("给图定制"): pick one picture, choose the mode, content and border colours, add a note, confirm and submit.
package com.braridex.app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braridex.app.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.async.CustomCreateChipListener;
import app.async.CustomCreateClickListener;
import app.async.ImageEncodeCoroutine;
import app.databinding.CustomCreateBinding;
import app.util.AppUtils;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Unit;

public final class CustomCreateActivity extends AppCompatActivity {
    public CustomCreateBinding binding;
    /** The system picker (GetContent with "image/*"); no storage permission is needed. */
    public activityresult.ActivityResultLauncher imagePickerLauncher;
    public Uri imageUri;
    /** "single" (单色/灰白) or "color" (上色). */
    public String selectionMode = "single";
    /** Content colours as (label, value); each value is its chip's tag. */
    public final List<result.Pair> presetColors = colors(
            "白色", "#FFFFFF", "黑色", "#000000", "灰色", "#808080", "红色", "#FF0000", "橙色", "#FFA500",
            "黄色", "#FFFF00", "绿色", "#00FF00", "蓝色", "#0000FF", "紫色", "#800080", "粉色", "#FFC0CB");
    /** Border colours as (label, value). */
    public final List<result.Pair> colorChoices = colors(
            "白色", "#FFFFFF", "黑色", "#000000", "金色", "#FFD700", "红色", "#FF0000", "蓝色", "#0000FF");

    private static List<result.Pair> colors(String... labelsAndValues) {
        ArrayList<result.Pair> list = new ArrayList<>();
        for (int index = 0; index < labelsAndValues.length; index += 2) {
            list.add(new result.Pair(labelsAndValues[index], labelsAndValues[index + 1]));
        }
        return list;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityresult.GetContent contract = new activityresult.GetContent();
        this.imagePickerLauncher = new activityresult.ActivityResultLauncher(registerForActivityResult(contract, this::onImagePicked), "image_picker", contract);
        this.binding = CustomCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppUtils.setSystemBarsAppearance(binding.root, null, true);
        ((ImageButton) findViewById(R.id.backButton)).setOnClickListener(new CustomCreateClickListener(this, 0));
        ((TextView) findViewById(R.id.titleText)).setText("给图定制");
        binding.pickImageButton.setOnClickListener(new CustomCreateClickListener(this, 1));
        binding.submitButton.setOnClickListener(new CustomCreateClickListener(this, 2));
        addChips(binding.contentColorGroup, presetColors);
        addChips(binding.borderColorGroup, colorChoices);
        CustomCreateChipListener modeListener = new CustomCreateChipListener(this);
        binding.modeGroup.addOnButtonCheckedListener(modeListener);
        // The mode checked in the layout sets up price, title and colour selection as a change would.
        modeListener.a(binding.modeGroup.getCheckedButtonId(), true);
    }

    private void addChips(ChipGroup group, List<result.Pair> choices) {
        for (result.Pair choice : choices) {
            Chip chip = new Chip(this);
            chip.setText((String) choice.a);
            chip.setTag(choice.b);
            chip.setCheckable(true);
            group.addView(chip);
        }
    }

    private void onImagePicked(Uri uri) {
        // Cancelling the picker keeps the earlier picture.
        if (uri == null) {
            return;
        }
        this.imageUri = uri;
        binding.imagePreview.setVisibility(View.VISIBLE);
        Coil.imageLoader(this).enqueue(new ImageRequest.Builder(this).data(uri).target(binding.imagePreview).build());
    }

    /** The tags of the checked content-colour chips, in chip order. */
    public final List<String> getSelectedOptions() {
        return checkedTags(binding.contentColorGroup);
    }

    /** The tag of the checked border chip, or "" when none is checked. */
    public final String getSelectedColor() {
        List<String> tags = checkedTags(binding.borderColorGroup);
        return tags.isEmpty() ? "" : tags.get(0);
    }

    private static List<String> checkedTags(ChipGroup group) {
        ArrayList<String> tags = new ArrayList<>();
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                tags.add((String) child.getTag());
            }
        }
        return tags;
    }

    /** Reads, shrinks and encodes the picture as a JPEG data URI; blocking, so callers run it off the main thread. */
    public final String imageEncodeCoroutine(Uri uri) {
        return (String) new ImageEncodeCoroutine(this, uri, null).i(Unit.INSTANCE);
    }

    public final void showToast(String message) {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, message, 1).show();
    }
}
