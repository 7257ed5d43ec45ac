// The lock object CacheStore holds (merged class; the int is its merged-class id).
package app.drawable;

public final class LruPool {
    public final int kind;

    public LruPool(int kind) {
        this.kind = kind;
    }
}
