// Bridge: coil ImageLoader.Builder call-factory lambda (a plain OkHttpClient).
package imaging;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DefaultComponentFactory implements Function0 {
    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
