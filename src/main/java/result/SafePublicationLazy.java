/*
 * Computes a value lazily without locking: racing callers may each run the initializer, but a
 * compare-and-set on b through the updater c stores only the first result, and every caller then
 * returns that stored value.
 */
package result;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SafePublicationLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater c = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "b");
    public volatile Function0 a;
    public volatile Object b = UninitializedValue.INSTANCE;

    @Override
    public final Object getValue() {
        Object current = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (current != uninitializedValue) {
            return current;
        }
        Function0 initializer = this.a;
        // When a is null, the compare-and-set is skipped and whatever b holds is returned.
        if (initializer != null) {
            Object initialize = initializer.invoke();
            do {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = c;
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, initialize)) {
                    this.a = null;
                    return initialize;
                }
            } while (c.get(this) == uninitializedValue);
        }
        return this.b;
    }

    public final String toString() {
        if (this.b != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
