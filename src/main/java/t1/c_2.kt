// Bridge: kotlin.coroutines.Continuation.
package t1

typealias c_2 = kotlin.coroutines.Continuation<Any?>
