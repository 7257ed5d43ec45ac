// Bridge: androidx.activity.result.ActivityResultRegistry (it reads the key table
// and the launched-keys list, then dispatches the launch).
package activityresult;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultRegistry {
    /** key -> request code */
    public final LinkedHashMap b = new LinkedHashMap();
    /** launched keys */
    public final ArrayList d = new ArrayList();
    public final ActivityResultLauncher<String> launcher;

    public ActivityResultRegistry(ActivityResultLauncher<String> launcher) {
        this.launcher = launcher;
    }

    /** Dispatches the launch with the input the code folds in ("image/*"). */
    public final void b(int requestCode, activityresult.GetContent contract) {
        launcher.launch("image/*");
    }
}
