// Bridge: com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener (without the group parameter); also serves a single-selection ChipGroup.
package material;

import java.util.List;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;

/**
 * Feeds one callback, a(checkedId, isChecked), from both button toggle groups and chip groups.
 */
public interface OnButtonCheckedListener extends MaterialButtonToggleGroup.OnButtonCheckedListener, ChipGroup.OnCheckedStateChangeListener {
    void a(int checkedId, boolean isChecked);

    @Override
    default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        a(checkedId, isChecked);
    }

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        // Only the first checked chip is reported, always as checked; an empty list, meaning
        // nothing is checked, produces no call.
        if (!checkedIds.isEmpty()) {
            a(checkedIds.get(0), true);
        }
    }
}
