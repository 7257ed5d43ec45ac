// Bridge: the access-ordered map inside coil's strong-cache LruCache (a = map).
package A0;

import java.util.LinkedHashMap;

public class o_2 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>(0, 0.75f, true);
}
