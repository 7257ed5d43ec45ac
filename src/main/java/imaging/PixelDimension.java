// Bridge: coil.size.Dimension.Pixels (e = px).
package imaging;

public final class PixelDimension {
    public final int e;

    public PixelDimension(int px) {
        this.e = px;
    }

    @Override
    public String toString() {
        // Prints only the number, so PixelDimension(100) shows as 100 inside ImageSize's text.
        return String.valueOf(e);
    }
}
