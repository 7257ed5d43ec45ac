// Bridge: kotlinx.coroutines' internal DispatchedContinuation:
// resumes the continuation through the dispatcher.
package Q1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class f_2(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<Any?>,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Any?>) {
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
    }
}
