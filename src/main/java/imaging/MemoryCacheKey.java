// Bridge: coil.memory.MemoryCache.Key (a = key, b = extras).
package imaging;

import java.util.Map;

public final class MemoryCacheKey {
    public final String a;
    public final Map<String, String> b;

    public MemoryCacheKey(String key, Map<String, String> extras) {
        this.a = key;
        this.b = extras;
    }

    @Override
    public boolean equals(Object other) {
        // Keys match only when both key and extras are equal, so the same key with different
        // extras is a separate entry. A null a or b throws here.
        return other instanceof MemoryCacheKey && a.equals(((MemoryCacheKey) other).a) && b.equals(((MemoryCacheKey) other).b);
    }

    @Override
    public int hashCode() {
        // Keys that are equal have equal key and extras, so they get equal hashes, which HashMap
        // lookups need.
        return a.hashCode() * 31 + b.hashCode();
    }

    @Override
    public String toString() {
        return "Key(key=" + a + ", extras=" + b + ")";
    }
}
