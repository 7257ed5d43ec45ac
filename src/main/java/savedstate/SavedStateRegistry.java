// Bridge: the androidx.savedstate SavedStateRegistry state
// (a = owner, c = lock, d = providers by key, e = attached, f = restored state, g = isRestored, h = isAllowingSavingState; a() = performAttach).
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateRegistry {
    public final Owner a;
    public final Object c = new Object();
    public final Map<String, savedstate.SavedStateProvider> d = new LinkedHashMap<>();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h = true;

    public SavedStateRegistry(LifecycleOwner owner) {
        this.a = new Owner(owner);
    }

    public void a() {
        e = true;
    }

    /** The owner as the registry reads it (e = getLifecycle, b = getCurrentState). */
    public static final class Owner {
        public final LifecycleOwner a;

        public Owner(LifecycleOwner owner) {
            this.a = owner;
        }

        public Owner e() {
            return this;
        }

        public Lifecycle.State b() {
            return a.getLifecycle().getCurrentState();
        }
    }
}
