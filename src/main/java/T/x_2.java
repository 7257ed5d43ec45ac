// Bridge: androidx.emoji2.text.TypefaceEmojiRasterizer under the name the decompiled code uses (c = mCache flags).
package T;

public class x_2 {
    public int c;
}
