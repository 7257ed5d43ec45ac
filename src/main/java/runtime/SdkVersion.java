// Bridge: kotlin JDK7PlatformImplementations.ReflectSdkVersion.sdkVersion.
package runtime;

import android.os.Build;

public final class SdkVersion {
    /**
     * Read once when the class initializes, boxed from the running device's API level.
     */
    public static final Integer a = Build.VERSION.SDK_INT;

    private SdkVersion() {
    }
}
