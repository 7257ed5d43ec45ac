/*
 * Computes a value on the first getValue and caches it in b with no synchronization, so concurrent
 * first calls may each run the initializer.
 */
package result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 a;
    public Object b = UninitializedValue.INSTANCE;

    @Override
    public final Object getValue() {
        if (this.b == UninitializedValue.INSTANCE) {
            Function0 initializer = this.a;
            // A missing initializer while b is still unset throws here.
            Intrinsics.checkNotNull(initializer);
            this.b = initializer.invoke();
            // Cleared after use. Once b leaves UninitializedValue.INSTANCE, the initializer is never read again.
            this.a = null;
        }
        return this.b;
    }

    public final String toString() {
        // Reads b directly so that toString does not start initialization.
        if (this.b != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
