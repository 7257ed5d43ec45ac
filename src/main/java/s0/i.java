// Bridge: coil.disk.RealDiskCache.RealSnapshot.
package s0;

public final class i {
    public final Object snapshot;

    public i(Object snapshot) {
        this.snapshot = snapshot;
    }
}
