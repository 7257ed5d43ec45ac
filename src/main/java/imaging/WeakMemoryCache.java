// Bridge: coil.memory.RealWeakMemoryCache
// (a = operationsSinceCleanUp, b = cache, e = set, a() = cleanUp).
package imaging;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps bitmaps through weak references, grouped per key in lists ordered largest size first, and
 * sweeps cleared references out every eleventh put.
 */
public class WeakMemoryCache {
    /**
     * Puts since the last sweep; a() sets it back to 0.
     */
    public int a;
    /**
     * Maps each key to its entries, with each list kept in descending order of size.
     */
    public final LinkedHashMap<Object, ArrayList<imaging.WeakCacheValue>> b = new LinkedHashMap<>();

    /**
     * Stores the bitmap under the key at the first slot whose size is not larger. Example: sizes
     * [300, 100] and a put of 200 skip 300 (200 < 300), stop at 100 (200 >= 100) and insert there,
     * giving [300, 200, 100].
     */
    public synchronized void e(imaging.MemoryCacheKey key, Bitmap bitmap, Map<String, Object> extras, int size) {
        ArrayList<imaging.WeakCacheValue> values = b.get(key);
        if (values == null) {
            values = new ArrayList<>();
            b.put(key, values);
        }
        int identity = System.identityHashCode(bitmap);
        imaging.WeakCacheValue value = new imaging.WeakCacheValue(identity, new WeakReference<>(bitmap), extras, size);
        // Largest first; an entry for the same bitmap is replaced.
        int index = 0;
        while (index < values.size()) {
            imaging.WeakCacheValue current = values.get(index);
            if (size >= current.d) {
                // A match needs the same identity hash and a reference still pointing at this very
                // bitmap, since identity hashes can collide; only the entry at the insertion slot
                // is checked.
                if (current.a == identity && current.b.get() == bitmap) {
                    values.set(index, value);
                } else {
                    values.add(index, value);
                }
                break;
            }
            index++;
        }
        // Index only reaches the size when no entry was smaller or equal, or the list was empty,
        // so the new value goes last.
        if (index == values.size()) {
            values.add(value);
        }
        // Post-increment compares the old count: with a at 10 this is the eleventh put, so the
        // sweep runs and a() resets the count.
        if (a++ >= 10) {
            a();
        }
    }

    /**
     * Removes entries whose bitmap was collected, and drops keys whose lists end up empty.
     */
    public synchronized void a() {
        a = 0;
        Iterator<ArrayList<imaging.WeakCacheValue>> iterator = b.values().iterator();
        while (iterator.hasNext()) {
            ArrayList<imaging.WeakCacheValue> values = iterator.next();
            values.removeIf(value -> value.b.get() == null);
            if (values.isEmpty()) {
                // Removing through the iterator avoids a ConcurrentModificationException on the
                // map.
                iterator.remove();
            }
        }
    }
}
