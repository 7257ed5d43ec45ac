// Bridge: kotlin SynchronizedLazyImpl (made by LazyKt.lazy).
package app.util.result;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements LazyValue {
    public final Lazy lazy;

    public SynchronizedLazy(Function0 initializer) {
        // LazyKt.lazy without a mode initializes under a lock, so the initializer runs at most
        // once across threads. Every method below delegates to this Lazy, including toString.
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
