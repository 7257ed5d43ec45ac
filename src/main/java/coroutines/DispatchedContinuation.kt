// Bridge: kotlinx.coroutines' internal DispatchedContinuation:
// resumes the continuation through the dispatcher.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class DispatchedContinuation(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<Any?>,
) : Continuation<Any?> {
    /**
     * Reports the wrapped continuation's context, so its job and dispatcher stay visible to
     * callers.
     */
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Any?>) {
        // The result is captured in a Runnable and resumed on whatever thread the dispatcher
        // chooses. A failed Result reaches the wrapped continuation unchanged.
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
    }
}
