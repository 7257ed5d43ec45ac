// Bridge: androidx.collection.ArrayMap.
package collection;


public class ArrayMap extends androidx.collection.ArrayMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
