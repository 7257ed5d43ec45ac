package p1;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy value with no synchronization. Concurrent first calls may each run the initializer.
 */
public final class k_2 implements b_2, Serializable {
    public Function0 a;
    public Object b = i.a;

    @Override
    public final Object getValue() {
        if (this.b == i.a) {
            Function0 initializer = this.a;
            Intrinsics.checkNotNull(initializer);
            this.b = initializer.invoke();
            // Cleared after use. Once b leaves i.a, the initializer is never read again.
            this.a = null;
        }
        return this.b;
    }

    public final String toString() {
        if (this.b != i.a) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
