// Bridge: kotlin PlatformImplementations.ReflectThrowable.addSuppressed (the Method, or null).
package runtime;

import java.lang.reflect.Method;

/**
 * Looks up Throwable.addSuppressed once, when the class loads; a is null where the method does not
 * exist.
 */
public final class AddSuppressed {
    public static final Method a = find();

    private AddSuppressed() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            // A missing method yields null instead of failing class initialization.
            return null;
        }
    }
}
