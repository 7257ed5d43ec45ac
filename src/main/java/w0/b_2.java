// Bridge: coil.key.Keyer (a = key).
package w0;

public interface b_2<T> {
    String a(T data, A0.n_2 options);
}
