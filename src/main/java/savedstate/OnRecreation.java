// Bridge: androidx.lifecycle.LegacySavedStateHandleController.OnRecreation.
package savedstate;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Has a public no-argument constructor and an empty onRecreated, so recreating it after a restore
 * runs no code at all.
 */
public final class OnRecreation implements SavedStateRegistry.AutoRecreated {
    public OnRecreation() {
    }

    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
    }
}
