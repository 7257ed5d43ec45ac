// Bridge: kotlin.Lazy (only getValue is called).
package result;

public interface Lazy {
    Object getValue();
}
