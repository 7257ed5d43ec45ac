// Bridge: kotlin.coroutines.Continuation under the name the decompiled code uses.
package t1

typealias c_2 = kotlin.coroutines.Continuation<Any?>
