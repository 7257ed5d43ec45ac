// Bridge: androidx.emoji2.viewsintegration.EmojiEditableFactory (package-private)
// (a = INSTANCE_LOCK, b = sInstance, c = sWatcherClass).
package emoji;

import android.text.Editable;

public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile EmojiEditableFactory b;
    public static Class<?> c;
}
