// Bridge: androidx.collection.LongSparseArray's value store (its fields are package-private).
package collection;

public class LongSparseValues {
    /** mGarbage: a value slot holds the Deleted.a marker */
    public boolean a;
    /** mKeys */
    public long[] b = new long[0];
    /** mValues */
    public Object[] c = new Object[0];
    /** mSize */
    public int d;

    /** size(), counting only the slots not marked deleted */
    public int e() {
        if (a) {
            int kept = 0;
            for (int index = 0; index < d; index++) {
                if (c[index] != Deleted.a) {
                    b[kept] = b[index];
                    c[kept] = c[index];
                    kept++;
                }
            }
            for (int index = kept; index < d; index++) {
                c[index] = null;
            }
            d = kept;
            a = false;
        }
        return d;
    }

    /** valueAt */
    public Object f(int index) {
        e();
        return c[index];
    }
}
