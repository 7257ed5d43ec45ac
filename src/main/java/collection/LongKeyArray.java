// Bridge: androidx.collection.LongSparseArray under the name the decompiled code uses.
package collection;

import androidx.collection.LongSparseArray;

public class LongKeyArray extends LongSparseArray {
}
