// Bridge: coil.disk.DiskLruCache (only its hasJournalErrors flag is written, by dead code).
package s0;

public final class g_2 {
    /** hasJournalErrors. */
    public boolean k;

    /** get(key): the snapshot of a readable entry; this bridge keeps no entries (added for CallbackAdapter). */
    public Object e(String key) {
        return null;
    }
}
