/*
 * Reacts to a button in the custom-order mode toggle becoming checked by storing the chosen mode
 * on the activity. It then rewrites the price, the submit label and the content-color title to
 * match that mode. The mode also switches the content-color chip group between single and multiple
 * selection, and entering single mode trims the checked chips down to one. Each step reads the
 * activity's binding again and throws Kotlin's uninitialized-property exception if it is still
 * null, so the listener must only fire after the activity has set binding.
 */
package app.async;

import androidx.core.view.ViewGroupKt;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.braridex.app.ui.CustomCreateActivity;

import app.databinding.CustomCreateBinding;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CustomCreateChipListener implements material.OnButtonCheckedListener {
    public final CustomCreateActivity activity;

    public CustomCreateChipListener(CustomCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * Uncheck events are ignored, so only the newly checked button decides the mode.
     */
    @Override
    public final void a(int checkedId, boolean isChecked) {
        if (isChecked) {
            String mode;
            // Only the button with this ID selects "color"; any other checked ID falls back to
            // "single".
            if (checkedId == 2131231044) {
                mode = "color";
            } else {
                mode = "single";
            }
            CustomCreateActivity activity = this.activity;
            activity.selectionMode = mode;
            CustomCreateBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The price follows the mode: 12.00 for color and 10.00 for single.
            String str = mode.equals("color") ? "¥12.00" : "¥10.00";
            binding.priceText.setText(str);
            CustomCreateBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.submitButton.setText("提交定制");
            CustomCreateBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String hint = Intrinsics.areEqual(activity.selectionMode, "color") ? "内容颜色（可多选）"
                    : "内容颜色（单选）";
            binding3.contentColorTitle.setText(hint);
            CustomCreateBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            boolean singleMode = Intrinsics.areEqual(activity.selectionMode, "single");
            binding4.contentColorGroup.setSingleSelection(singleMode);
            if (Intrinsics.areEqual(activity.selectionMode, "single")) {
                // Keep only the first selected content color checked.
                String keep = (String) CollectionsKt.firstOrNull(activity.getSelectedOptions());
                // With nothing selected, the chip tagged #FFFFFF becomes the one kept. With
                // selections [#000000, #FF0000], only #000000 stays checked.
                if (keep == null) {
                    keep = "#FFFFFF";
                }
                CustomCreateBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ChipGroup group = binding5.contentColorGroup;
                Sequence children = ViewGroupKt.getChildren(group);
                ChipPredicate predicate = ChipPredicate.INSTANCE;
                Sequence chips = SequencesKt.filter(children, predicate);
                Iterator it = chips.iterator();
                while (it.hasNext()) {
                    Chip chip = (Chip) it.next();
                    // A chip stays checked only if its tag equals keep, so every other chip is
                    // unchecked; a group with no matching tag ends with none checked.
                    chip.setChecked(Intrinsics.areEqual(chip.getTag(), keep));
                }
            }
        }
    }
}
