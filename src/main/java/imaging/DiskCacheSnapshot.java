// Bridge: coil.disk.RealDiskCache.RealSnapshot.
package imaging;

public final class DiskCacheSnapshot {
    public final Object snapshot;

    public DiskCacheSnapshot(Object snapshot) {
        // Keeps the given object as it is, with no type check. It may be null.
        this.snapshot = snapshot;
    }
}
