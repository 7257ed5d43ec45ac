// Bridge: androidx.savedstate.Recreator.SavedStateProvider (b = the class names to recreate).
package savedstate;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class RecreatorProvider implements savedstate.SavedStateProvider {
    /**
     * Insertion-ordered and free of duplicates, so each class name is saved once, in the order it
     * was first added.
     */
    public final LinkedHashSet<String> b = new LinkedHashSet<>();
    public final Object a;

    public RecreatorProvider(Object registry) {
        this.a = registry;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        // A new list is copied from the set on every save, so names added later never change a
        // bundle that was already returned.
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(b));
        return bundle;
    }
}
