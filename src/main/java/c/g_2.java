// Bridge: the ActivityResultLauncher that ActivityResultRegistry.register returns,
// (l = registry, m = key, n = contract).
package c;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class g_2 extends ActivityResultLauncher<String> {
    public final a.i l;
    public final String m;
    public final Y.L_2 n;

    public g_2(ActivityResultLauncher<String> launcher, String key, Y.L_2 contract) {
        this.l = new a.i(launcher);
        this.m = key;
        this.n = contract;
        l.b.put(key, key.hashCode());
    }

    @Override
    public final void launch(String input, ActivityOptionsCompat options) {
        l.launcher.launch(input, options);
    }

    @Override
    public final void unregister() {
        l.launcher.unregister();
        l.b.remove(m);
    }

    @Override
    public final ActivityResultContract<String, ?> getContract() {
        return n;
    }
}
