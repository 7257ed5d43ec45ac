// Bridge: R8 string-concat outline under the name the decompiled code uses.
package checks;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
