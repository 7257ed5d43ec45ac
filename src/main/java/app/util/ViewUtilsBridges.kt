// Bridge: CoroutineContext.get under the short name (j) that app.util.ViewUtils.intercepted calls.
package app.util

import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.j(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    get(key as CoroutineContext.Key<CoroutineContext.Element>)
