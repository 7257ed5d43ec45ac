// Bridge: coil.size.Scale.
package imaging;

public enum ScaleMode {
    FILL,
    FIT
}
