// Bridge: androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (package-private) under the name the decompiled code uses.
package T;

public interface p_2 {
    /** getResult */
    Object a();

    /** handleEmoji */
    boolean b(CharSequence charSequence, int start, int end, x_2 rasterizer);
}
