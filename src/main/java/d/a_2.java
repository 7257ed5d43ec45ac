// Bridge: androidx.activity.result.contract.ActivityResultContract.SynchronousResult under the name the decompiled code uses.
package d;

public final class a_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }
}
