// Bridge: androidx.emoji2.text.TypefaceEmojiSpan (a = the rasterizer it draws).
package emoji;

public class EmojiSpan {
    public final EmojiRasterizer a;

    public EmojiSpan(EmojiRasterizer rasterizer) {
        this.a = rasterizer;
    }
}
