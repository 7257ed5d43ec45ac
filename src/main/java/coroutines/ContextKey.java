// Bridge: kotlin.coroutines.CoroutineContext.Key under the name the decompiled code uses.
package coroutines;

public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
