/*
 * Holds an LruPool sized 25, an insertion-ordered map and set, and a volatile closed flag that
 * other threads see at once; closeQuietly closes a resource and skips null.
 */
package app.cache;

import app.drawable.LruPool;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CacheStore {

    public final LruPool cache = new LruPool(25);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();
    public volatile boolean closed;

    // Any failure while closing is rethrown as a RuntimeException.
    public static void closeQuietly(AutoCloseable autoCloseable) {
        // A null resource returns at once, so callers may pass one that was never opened.
        if (autoCloseable == null) return;
        try {
            autoCloseable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
