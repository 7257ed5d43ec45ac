// Bridge: kotlin.Lazy under the name the decompiled code uses (only getValue is called).
package p1;

public interface b_2 {
    Object getValue();
}
