// Bridge: androidx.emoji2.text.TypefaceEmojiSpan (a = the rasterizer it draws).
package T;

public class y_2 {
    public final x_2 a;

    public y_2(x_2 rasterizer) {
        this.a = rasterizer;
    }
}
