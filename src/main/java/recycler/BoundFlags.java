// Bridge: androidx.recyclerview.widget.ViewBoundsCheck.BoundFlags (package-private)
// (a = mBoundFlags, b = mRvStart, c = mRvEnd, d = mChildStart, e = mChildEnd, a() = boundsMatch).
package recycler;

public class BoundFlags {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    /**
     * Gives one bit per relation: 1 for greater, 2 for equal, 4 for less.
     */
    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean a() {
        // Each 3-bit group (7, 112, 1792, 28672) tests one child-versus-parent edge pair, and a
        // group with no bits set imposes nothing. Example: a = 2 with d == b gives 2 & 2, which is
        // nonzero, so the check passes.
        if ((a & 7) != 0 && (a & (compare(d, b) << 0)) == 0) {
            return false;
        }
        if ((a & 112) != 0 && (a & (compare(d, c) << 4)) == 0) {
            return false;
        }
        if ((a & 1792) != 0 && (a & (compare(e, b) << 8)) == 0) {
            return false;
        }
        return (a & 28672) == 0 || (a & (compare(e, c) << 12)) != 0;
    }
}
