// Bridge: the same material elevation-overlay settings under the second name the decompiled code uses.
package shadow;

public class ShadowSpec extends elevation.ShadowSpec {
}
