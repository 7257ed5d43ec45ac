// Bridge: R8 API outline for AutoCloseable.close() under the name the decompiled code uses.
package runtime;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
