// Bridge: androidx.collection.SimpleArrayMap (d = indexOfKey, i = valueAt, g = removeAt).
package q;

import androidx.collection.SimpleArrayMap;

public class j_2 extends SimpleArrayMap<Object, Object> {
    public j_2(int capacity) {
        super(capacity);
    }

    public int d(Object key) {
        return indexOfKey(key);
    }

    public Object i(int index) {
        return valueAt(index);
    }

    public Object g(int index) {
        return removeAt(index);
    }
}
