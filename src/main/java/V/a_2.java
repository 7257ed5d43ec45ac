// Bridge: androidx.emoji2.viewsintegration.EmojiEditableFactory (package-private)
// (a = INSTANCE_LOCK, b = sInstance, c = sWatcherClass).
package V;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
