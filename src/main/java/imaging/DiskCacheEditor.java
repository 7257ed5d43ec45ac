// Bridge: coil.disk.DiskLruCache.Editor (d = the cache, a = its entry, a(boolean) = complete).
package imaging;

public class DiskCacheEditor {
    public final DiskLruCache d;
    public final Entry a;
    public boolean done;

    public DiskCacheEditor(DiskLruCache cache, Entry entry) {
        this.d = cache;
        this.a = entry;
    }

    public final void a(boolean success) {
        done = true;
    }

    /** DiskLruCache.Entry: a = key. */
    public static final class Entry {
        public final String a;

        public Entry(String key) {
            this.a = key;
        }
    }
}
