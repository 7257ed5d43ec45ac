// Bridge: the DELETED marker of androidx.collection.LongSparseArray.
package q;

public final class i {
    public static final Object a = new Object();

    private i() {
    }
}
