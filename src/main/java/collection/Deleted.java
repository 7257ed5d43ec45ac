// Bridge: the DELETED marker of androidx.collection.LongSparseArray.
package collection;

public final class Deleted {
    public static final Object a = new Object();

    private Deleted() {
    }
}
