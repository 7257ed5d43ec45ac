// Bridge: androidx.transition.TransitionValuesMaps.
package app.transition;

import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import collection.IndexedHashMap;

/**
 * Keeps captured values under four keys: view, view id, item id and transition name. The fields
 * are typed Object, so callers cast them, as Transition does to IndexedHashMap.
 */
public final class TransitionValuesMaps {
    public final Object viewValues = new IndexedHashMap(0);
    public final Object idValues = new SparseArray();
    public final Object itemIdValues = new LongSparseArray();
    public final Object nameValues = new IndexedHashMap(0);
}
