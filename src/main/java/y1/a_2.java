// Bridge: kotlin JDK7PlatformImplementations.ReflectSdkVersion.sdkVersion.
package y1;

import android.os.Build;

public final class a_2 {
    public static final Integer a = Build.VERSION.SDK_INT;

    private a_2() {
    }
}
