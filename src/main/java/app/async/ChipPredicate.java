// Predicate { it is Chip } used to pick the chips out of a chip group's children.
package app.async;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

public final class ChipPredicate implements Function1 {
    public static final ChipPredicate INSTANCE = new ChipPredicate();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof Chip;
    }
}
