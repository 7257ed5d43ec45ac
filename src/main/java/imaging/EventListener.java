// Bridge: coil.EventListener (type only).
package imaging;

public interface EventListener {
}
