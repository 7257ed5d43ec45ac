// Bridge: androidx.activity.result.contract.ActivityResultContract.SynchronousResult.
package activityresult;

/**
 * Wraps one result value, set once in the constructor and never reassigned.
 */
public final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object value) {
        this.value = value;
    }
}
