// Bridge: the same material elevation-overlay settings under a second name.
package shadow;

public class ShadowSpec extends elevation.ShadowSpec {
}
