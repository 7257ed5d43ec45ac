// Bridge: coil.EventListener under the name the decompiled code uses (type only).
package q0;

public interface c_2 {
}
