// Bridge: coil.request.ImageRequest (a = context, o = memoryCachePolicy with a = readEnabled,
// y = parameters with a = entries, g = the request's size resolver, allowHardware).
package imaging;

import android.content.Context;

import java.util.Map;

public class ImageRequest {
    public final Context a;
    public final Policy o;
    public final Parameters y;
    public final Object g;
    public final boolean allowHardware;

    public ImageRequest(Context context, Policy memoryCachePolicy, Parameters parameters, Object sizeResolver, boolean allowHardware) {
        this.a = context;
        this.o = memoryCachePolicy;
        this.y = parameters;
        this.g = sizeResolver;
        this.allowHardware = allowHardware;
    }

    /** coil.request.CachePolicy: a = readEnabled. */
    public static final class Policy {
        public final boolean a;

        public Policy(boolean readEnabled) {
            this.a = readEnabled;
        }
    }

    /** coil.request.Parameters: a = entries. */
    public static final class Parameters {
        public final Map<String, Object> a;

        public Parameters(Map<String, Object> entries) {
            this.a = entries;
        }
    }
}
