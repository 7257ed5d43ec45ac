// Bridge: the access-ordered map inside coil's strong-cache LruCache (a = map).
package imaging;

import java.util.LinkedHashMap;

public class LruCacheMap {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>(0, 0.75f, true);
}
