// Bridge: the DELETED marker of androidx.collection.LongSparseArray under the name the decompiled code uses.
package q;

public final class i {
    public static final Object a = new Object();

    private i() {
    }
}
