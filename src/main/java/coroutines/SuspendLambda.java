// Bridge: kotlin.coroutines.jvm.internal.SuspendLambda (without the arity argument; g = create, i = invokeSuspend).
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation continuation) {
        // Fixes the arity at 2 for every subclass. The continuation is the completion this lambda
        // resumes when it finishes.
        super(2, continuation);
    }

    public abstract Continuation g(Object value, Continuation continuation);

    public abstract Object i(Object result);

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The coroutine machinery calls create to get a fresh instance bound to value and
        // continuation. Subclasses supply that instance through g.
        return g(value, continuation);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // Each resumption goes through i. It gets the last suspension's result and returns either
        // the final value or the suspended marker.
        return i(result);
    }
}
