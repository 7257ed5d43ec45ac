// Bridge: androidx.collection.SimpleArrayMap (size = mSize, kept in step here).
package collection;

import androidx.collection.ArrayMap;

public class IndexedMap extends ArrayMap {
    /**
     * Public mirror of size(), refreshed by each override below so readers of the field see the
     * current entry count.
     */
    public int size;

    /**
     * Starts empty, so size keeps its default of zero.
     */
    public IndexedMap() {
    }

    public IndexedMap(int capacity) {
        super(capacity);
    }

    public IndexedMap(IndexedMap map) {
        super(map);
        // Read after super(map) has copied the entries, so the copy starts with the source's
        // count.
        this.size = size();
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        this.size = size();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        this.size = size();
        return previous;
    }

    @Override
    public Object removeAt(int index) {
        Object previous = super.removeAt(index);
        this.size = size();
        return previous;
    }

    @Override
    public void clear() {
        // A cleared map holds nothing, so zero is set directly instead of asking size().
        super.clear();
        this.size = 0;
    }
}
