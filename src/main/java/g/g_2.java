// Bridge: androidx.savedstate.Recreator.SavedStateProvider (b = the class names to recreate).
package g;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class g_2 implements i0.c_2 {
    public final LinkedHashSet<String> b = new LinkedHashSet<>();
    public final Object a;

    public g_2(Object registry) {
        this.a = registry;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(b));
        return bundle;
    }
}
