// Bridge: androidx.recyclerview.widget.ViewInfoStore.InfoRecord (package-private)
// (a = flags, b = preInfo, c = postInfo, a() = obtain, d = sPool with c = release).
package recycler;

import androidx.core.util.Pools;

public class InfoRecord {
    public static final Pool d = new Pool();

    public int a;
    public recycler.ItemHolderInfo b;
    public recycler.ItemHolderInfo c;

    public static InfoRecord a() {
        InfoRecord record = d.a.acquire();
        return record == null ? new InfoRecord() : record;
    }

    /** The record pool (c = release). */
    public static final class Pool {
        public final Pools.SimplePool<InfoRecord> a = new Pools.SimplePool<>(20);

        public boolean c(InfoRecord record) {
            return a.release(record);
        }
    }
}
