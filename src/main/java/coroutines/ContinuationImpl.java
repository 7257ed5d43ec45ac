// Bridge: kotlin.coroutines.jvm.internal.ContinuationImpl (i = invokeSuspend).
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    /** intercepted: the cached intercepted continuation. */
    public Continuation<Object> c;

    /** _context (Kotlin reads it as b). */
    public final kotlin.coroutines.CoroutineContext getB() {
        return getContext();
    }

    public abstract Object i(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return i(result);
        } catch (Exception e) {
            throw ContinuationImpl.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast is erased at runtime, so this throws the given Throwable as is while letting the
     * compiler treat it as unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
