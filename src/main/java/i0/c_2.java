// Bridge: androidx.savedstate.SavedStateRegistry.SavedStateProvider (a = saveState).
package i0;

import android.os.Bundle;

public interface c_2 {
    Bundle a();
}
