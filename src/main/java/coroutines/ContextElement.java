// Bridge: kotlin.coroutines.CoroutineContext.Element under the name the decompiled code uses.
package coroutines;

public interface ContextElement extends CoroutineContext, kotlin.coroutines.CoroutineContext.Element {
}
