/*
 * Computes a value on the first getValue and caches it, using double-checked locking on c (this
 * object) so that concurrent callers share one successful run of the initializer and all see the
 * same value.
 */
package result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LockedLazy implements Lazy, Serializable {
    public Function0 a;
    public volatile Object b;
    public final Object c;

    public LockedLazy(Function0 initializer) {
        this.a = initializer;
        this.b = UninitializedValue.INSTANCE;
        this.c = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object current = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        // Fast path: once a value is stored, the volatile read of b skips the lock.
        if (current != uninitializedValue) {
            return current;
        }
        synchronized (this.c) {
            obj = this.b;
            if (obj == uninitializedValue) {
                Function0 initializer = this.a;
                Intrinsics.checkNotNull(initializer);
                // If this throws, b keeps UninitializedValue.INSTANCE and the next getValue retries.
                obj = initializer.invoke();
                this.b = obj;
                // Dropping the initializer lets whatever it captured be collected.
                this.a = null;
            }
        }
        return obj;
    }

    public final String toString() {
        // Checks b directly so that toString never triggers initialization.
        if (this.b != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
