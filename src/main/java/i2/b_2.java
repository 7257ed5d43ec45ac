// Bridge: okio's internal HEX_DIGIT_CHARS.
package i2;

public final class b_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private b_2() {
    }
}
