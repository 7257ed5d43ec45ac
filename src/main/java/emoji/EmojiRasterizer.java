// Bridge: androidx.emoji2.text.TypefaceEmojiRasterizer (c = mCache flags).
package emoji;

public class EmojiRasterizer {
    public int c;
}
