// Bridge: coil.disk.RealDiskCache.RealSnapshot under the name the decompiled code uses.
package s0;

public final class i {
    public final Object snapshot;

    public i(Object snapshot) {
        this.snapshot = snapshot;
    }
}
