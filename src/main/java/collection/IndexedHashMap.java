// Bridge: androidx.collection.ArrayMap under the name the decompiled code uses.
package collection;

public class IndexedHashMap extends IndexedMap {
    public IndexedHashMap(int capacity) {
        super(capacity);
    }

    public IndexedHashMap(IndexedHashMap map) {
        super(map);
    }
}
