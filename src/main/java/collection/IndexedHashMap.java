// Bridge: androidx.collection.ArrayMap.
package collection;

public class IndexedHashMap extends IndexedMap {
    public IndexedHashMap(int capacity) {
        super(capacity);
    }

    /**
     * Goes through IndexedMap's copy constructor, so the copy's size field starts in step with its
     * entries.
     */
    public IndexedHashMap(IndexedHashMap map) {
        super(map);
    }
}
