// Bridge: coil.size.Size (a = width, b = height, c = ORIGINAL).
package B0;

public final class h {
    public static final h c = new h(null, null);
    public final Object a;
    public final Object b;

    public h(Object width, Object height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public String toString() {
        return "Size(width=" + a + ", height=" + b + ")";
    }
}
