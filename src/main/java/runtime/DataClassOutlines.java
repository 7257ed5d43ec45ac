package runtime;

/** Outline helpers (no library counterpart): the string and hash pieces of the data classes. */
public final class DataClassOutlines {
    private DataClassOutlines() {
    }

    public static int b(int acc, int m, boolean z) {
        return (acc + Boolean.hashCode(z)) * m;
    }

    public static int c(String s, int acc, int m) {
        return (s.hashCode() + acc) * m;
    }

    public static String h(String s, long l) {
        return s + l;
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    public static String k(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
