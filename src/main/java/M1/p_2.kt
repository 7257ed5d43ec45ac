// Bridge: kotlinx.coroutines.CoroutineDispatcher under the name the decompiled code uses.
package M1

typealias p_2 = kotlinx.coroutines.CoroutineDispatcher
