// Bridge: kotlin.text.StringsKt (take with swapped arguments, isBlank, contains).
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The count comes first here; Kotlin take throws IllegalArgumentException for a negative n and
     * returns the whole text when n exceeds its length.
     */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // The match is case-sensitive, because ignoreCase is passed as false.
        return StringsKt.contains(text, other, false);
    }
}
