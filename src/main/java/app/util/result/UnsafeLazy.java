// Bridge: kotlin UnsafeLazyImpl (the code writes initializer and value).
package app.util.result;

import kotlin.jvm.functions.Function0;
import result.UninitializedValue;

public final class UnsafeLazy implements LazyValue {
    public Function0 initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override
    public Object getValue() {
        // There is no locking, so two threads can both see the marker and both run the
        // initializer, and the later write wins. If initializer is null while the value is unset,
        // this throws.
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            // Once the value is stored, the initializer is cleared and later calls return the
            // stored value directly.
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }
}
