// Bridge: material ElevationOverlayProvider (enabled = elevationOverlayEnabled).
package elevation;

public class ShadowSpec {
    public boolean enabled;
}
