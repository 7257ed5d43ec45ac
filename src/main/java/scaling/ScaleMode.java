// Bridge: coil.size.Scale under the name the decompiled code uses.
package scaling;

public enum ScaleMode {
    FILL,
    FIT
}
