// Bridge: androidx.collection.ArrayMap.
package q;

import androidx.collection.ArrayMap;

public class f_2 extends ArrayMap {
    public f_2(int capacity) {
        super(capacity);
    }
}
