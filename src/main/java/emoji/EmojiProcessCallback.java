// Bridge: androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (package-private).
package emoji;

/**
 * b gets a span of charSequence from start to end with its rasterizer, and a returns the outcome.
 */
public interface EmojiProcessCallback {
    /** getResult */
    Object a();

    /** handleEmoji */
    boolean b(CharSequence charSequence, int start, int end, EmojiRasterizer rasterizer);
}
