// Bridge: kotlin.collections.MapsKt (mapCapacity, putAll of pairs).
package collections;

import java.util.Map;

import app.util.result.PairValue;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Kotlin's sizing rule gives a HashMap capacity that holds expectedSize entries without
     * rehashing, e.g. 6 gives 6 / 0.75 + 1 = 9.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void putAll(Map map, PairValue[] pairs) {
        // A later pair with an equal key overwrites an earlier one.
        for (PairValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
