// Bridge: material ElevationOverlayProvider under the name the decompiled code uses (enabled = elevationOverlayEnabled).
package elevation;

public class ShadowSpec {
    public boolean enabled;
}
