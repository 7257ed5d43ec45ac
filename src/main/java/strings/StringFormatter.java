// Bridge: string-concat outline.
package strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String a, String b, String c) {
        // A null argument is appended as the text "null", following Java string concatenation.
        return a + b + c;
    }
}
