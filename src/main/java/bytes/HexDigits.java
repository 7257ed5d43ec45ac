// Bridge: okio's internal HEX_DIGIT_CHARS.
package bytes;

public final class HexDigits {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
