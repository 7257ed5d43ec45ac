// Bridge: androidx.activity.result.contract.ActivityResultContracts.GetContent.
package Y;

import androidx.activity.result.contract.ActivityResultContracts;

public final class L_2 extends ActivityResultContracts.GetContent {
}
