// Bridge: androidx.emoji2.text.TypefaceEmojiRasterizer (c = mCache flags).
package T;

public class x_2 {
    public int c;
}
