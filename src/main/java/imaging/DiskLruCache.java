// Bridge: coil.disk.DiskLruCache (only its hasJournalErrors flag is written, by dead code).
package imaging;

public final class DiskLruCache {
    /** hasJournalErrors. */
    public boolean k;

    /** get(key): the snapshot of a readable entry; this bridge keeps no entries. */
    public Object e(String key) {
        return null;
    }
}
