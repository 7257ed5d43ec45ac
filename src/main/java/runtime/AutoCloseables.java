// Bridge: API outline for AutoCloseable.close().
package runtime;

public final class AutoCloseables {
    private AutoCloseables() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
