// Bridge: coil.size.Dimension.Pixels (e = px).
package B0;

public final class a_2 {
    public final int e;

    public a_2(int px) {
        this.e = px;
    }

    @Override
    public String toString() {
        return String.valueOf(e);
    }
}
