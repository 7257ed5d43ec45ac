// Bridge: androidx.savedstate.SavedStateRegistry.SavedStateProvider under the name the decompiled code uses (a = saveState).
package i0;

import android.os.Bundle;

public interface c_2 {
    Bundle a();
}
