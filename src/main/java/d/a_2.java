// Bridge: androidx.activity.result.contract.ActivityResultContract.SynchronousResult.
package d;

public final class a_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }
}
