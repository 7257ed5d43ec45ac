// Bridge: kotlin.Lazy (only getValue is called).
package p1;

public interface b_2 {
    Object getValue();
}
