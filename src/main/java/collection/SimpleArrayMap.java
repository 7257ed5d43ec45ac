// Bridge: androidx.collection.SimpleArrayMap (d = indexOfKey, i = valueAt, g = removeAt).
package collection;


public class SimpleArrayMap extends androidx.collection.SimpleArrayMap<Object, Object> {
    public SimpleArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Index of the key in the backing arrays, or a negative value when absent; valid only until
     * the next change to the map.
     */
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
