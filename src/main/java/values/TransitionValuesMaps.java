// Bridge: androidx.transition.TransitionValuesMaps.
package values;

import android.util.SparseArray;

import collection.IndexedHashMap;
import collection.LongKeyArray;

public final class TransitionValuesMaps {
    public final Object viewValues = new IndexedHashMap(0);
    public final Object idValues = new SparseArray();
    public final Object itemIdValues = new LongKeyArray();
    public final Object nameValues = new IndexedHashMap(0);
}
