// Bridge: material ElevationOverlayProvider (enabled = elevationOverlayEnabled).
package material;

public class ShadowSpec {
    public boolean enabled;
}
