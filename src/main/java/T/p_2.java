// Bridge: androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (package-private).
package T;

public interface p_2 {
    /** getResult */
    Object a();

    /** handleEmoji */
    boolean b(CharSequence charSequence, int start, int end, x_2 rasterizer);
}
