// Bridge: coil.key.Keyer (a = key).
package imaging;

public interface Keyer<T> {
    String a(T data, imaging.Options options);
}
