// Bridge: the ActivityResultLauncher that ActivityResultRegistry.register returns,
// (l = registry, m = key, n = contract).
package activityresult;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class ActivityResultLauncher extends androidx.activity.result.ActivityResultLauncher<String> {
    public final activityresult.ActivityResultRegistry l;
    public final String m;
    public final activityresult.GetContent n;

    public ActivityResultLauncher(androidx.activity.result.ActivityResultLauncher<String> launcher, String key, activityresult.GetContent contract) {
        this.l = new activityresult.ActivityResultRegistry(launcher);
        this.m = key;
        this.n = contract;
        // Each launcher builds its own registry, so table b holds only this key, mapped to the
        // key's hashCode as its request code.
        l.b.put(key, key.hashCode());
    }

    @Override
    public final void launch(String input, ActivityOptionsCompat options) {
        // Passes input and options unchanged to the wrapped launcher; the registry's launched-keys
        // list d is not updated here.
        l.launcher.launch(input, options);
    }

    @Override
    public final void unregister() {
        l.launcher.unregister();
        // The key's entry is dropped only after the wrapped launcher has been unregistered.
        l.b.remove(m);
    }

    @Override
    public final ActivityResultContract<String, ?> getContract() {
        return n;
    }
}
