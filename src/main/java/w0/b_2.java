// Bridge: coil.key.Keyer under the name the decompiled code uses (a = key).
package w0;

public interface b_2<T> {
    String a(T data, A0.n_2 options);
}
