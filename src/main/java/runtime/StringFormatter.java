// Bridge: API outline for AutoCloseable.close().
package runtime;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
