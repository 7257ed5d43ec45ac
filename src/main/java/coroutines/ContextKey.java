// Bridge: kotlin.coroutines.CoroutineContext.Key.
package coroutines;

public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
