// Bridge: androidx.activity.result.contract.ActivityResultContracts.GetContent.
package activityresult;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Adds nothing: input is a MIME type string, result the picked Uri or null.
 */
public final class GetContent extends ActivityResultContracts.GetContent {
}
