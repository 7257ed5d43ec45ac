// Bridge: kotlin.coroutines.ContinuationInterceptor.
package t1

typealias e_2 = kotlin.coroutines.ContinuationInterceptor
