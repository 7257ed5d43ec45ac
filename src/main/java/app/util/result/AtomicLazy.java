// Bridge: kotlin SafePublicationLazyImpl (the code writes initializer and value).
package app.util.result;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;
import result.UninitializedValue;

public final class AtomicLazy implements LazyValue {
    /**
     * Allows compareAndSet on the volatile field without a separate AtomicReference. The updater
     * looks the field up by the name "value", so renaming that field makes class initialization
     * fail.
     */
    private static final AtomicReferenceFieldUpdater VALUE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "value");
    public volatile Function0 initializer;
    public volatile Object value = UninitializedValue.INSTANCE;

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UninitializedValue.INSTANCE) {
            return current;
        }
        Function0 init = initializer;
        if (init != null) {
            // Several threads can reach this point together and each run the initializer. Only the
            // first compareAndSet stores its result, and the other results are dropped.
            Object created = init.invoke();
            if (VALUE.compareAndSet(this, UninitializedValue.INSTANCE, created)) {
                // Drops the reference to the initializer once the value is stored.
                initializer = null;
                return created;
            }
        }
        // A thread that lost the race, or found initializer already null, rereads value. The value
        // is stored before initializer is cleared, so a thread that sees null here also sees the
        // stored value. If no initializer was ever set, the marker itself is returned.
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }
}
