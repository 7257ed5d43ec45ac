// Bridge: coil.size.Size (a = width, b = height, c = ORIGINAL).
package imaging;

public final class ImageSize {
    /**
     * Both dimensions are null, so c prints as Size(width=null, height=null).
     */
    public static final ImageSize c = new ImageSize(null, null);
    public final Object a;
    public final Object b;

    public ImageSize(Object width, Object height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public String toString() {
        // With a = PixelDimension(100) and b = PixelDimension(200), this prints Size(width=100,
        // height=200).
        return "Size(width=" + a + ", height=" + b + ")";
    }
}
