// Bridge: coil ImageLoader.Builder call-factory lambda under the name the decompiled code uses (a plain OkHttpClient).
package imaging;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DefaultComponentFactory implements Function0 {
    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
