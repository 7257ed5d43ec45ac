// Bridge: kotlinx.coroutines.CoroutineDispatcher.
package M1

typealias p_2 = kotlinx.coroutines.CoroutineDispatcher
