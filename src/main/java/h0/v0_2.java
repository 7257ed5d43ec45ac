// Bridge: androidx.recyclerview.widget.ViewInfoStore.InfoRecord (package-private)
// (a = flags, b = preInfo, c = postInfo, a() = obtain, d = sPool with c = release).
package h0;

import androidx.core.util.Pools;

public class v0_2 {
    public static final Pool d = new Pool();

    public int a;
    public M.q_2 b;
    public M.q_2 c;

    public static v0_2 a() {
        v0_2 record = d.a.acquire();
        return record == null ? new v0_2() : record;
    }

    /** The record pool (c = release). */
    public static final class Pool {
        public final Pools.SimplePool<v0_2> a = new Pools.SimplePool<>(20);

        public boolean c(v0_2 record) {
            return a.release(record);
        }
    }
}
