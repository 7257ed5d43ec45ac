// Bridge: coil.EventListener (type only).
package q0;

public interface c_2 {
}
