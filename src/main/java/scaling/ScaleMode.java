// Bridge: coil.size.Scale.
package scaling;

public enum ScaleMode {
    FILL,
    FIT
}
