// Bridge: androidx.savedstate.SavedStateRegistry.SavedStateProvider (a = saveState).
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle a();
}
