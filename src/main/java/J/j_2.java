// Bridge: coil.memory.RealWeakMemoryCache
// (a = operationsSinceCleanUp, b = cache, e = set, a() = cleanUp).
package J;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class j_2 {
    public int a;
    public final LinkedHashMap<Object, ArrayList<y0.f_2>> b = new LinkedHashMap<>();

    public synchronized void e(y0.a_2 key, Bitmap bitmap, Map<String, Object> extras, int size) {
        ArrayList<y0.f_2> values = b.get(key);
        if (values == null) {
            values = new ArrayList<>();
            b.put(key, values);
        }
        int identity = System.identityHashCode(bitmap);
        y0.f_2 value = new y0.f_2(identity, new WeakReference<>(bitmap), extras, size);
        // Largest first; an entry for the same bitmap is replaced.
        int index = 0;
        while (index < values.size()) {
            y0.f_2 current = values.get(index);
            if (size >= current.d) {
                if (current.a == identity && current.b.get() == bitmap) {
                    values.set(index, value);
                } else {
                    values.add(index, value);
                }
                break;
            }
            index++;
        }
        if (index == values.size()) {
            values.add(value);
        }
        if (a++ >= 10) {
            a();
        }
    }

    public synchronized void a() {
        a = 0;
        Iterator<ArrayList<y0.f_2>> iterator = b.values().iterator();
        while (iterator.hasNext()) {
            ArrayList<y0.f_2> values = iterator.next();
            values.removeIf(value -> value.b.get() == null);
            if (values.isEmpty()) {
                iterator.remove();
            }
        }
    }
}
