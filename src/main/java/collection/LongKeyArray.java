// Bridge: androidx.collection.LongSparseArray.
package collection;

import androidx.collection.LongSparseArray;

public class LongKeyArray extends LongSparseArray {
}
