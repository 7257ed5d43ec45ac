// Bridge: kotlin.coroutines.CoroutineContext under the name the decompiled code uses.
package coroutines;

public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
