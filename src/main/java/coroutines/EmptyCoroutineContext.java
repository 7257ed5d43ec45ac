// Bridge: kotlin.coroutines.EmptyCoroutineContext.
package coroutines;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements kotlin.coroutines.CoroutineContext {
    /**
     * The only instance, because the constructor is private.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        // No key is ever present, so every lookup yields null.
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // With no elements, operation is never called and initial comes back as it was.
        return initial;
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        // Adding to an empty context gives the other context itself: empty plus a dispatcher is
        // just that dispatcher.
        return context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        // There is nothing to remove, so the same instance comes back.
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
