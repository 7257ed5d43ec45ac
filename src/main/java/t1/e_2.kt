// Bridge: kotlin.coroutines.ContinuationInterceptor under the name the decompiled code uses.
package t1

typealias e_2 = kotlin.coroutines.ContinuationInterceptor
