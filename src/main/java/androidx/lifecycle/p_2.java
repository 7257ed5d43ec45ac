// Bridge: androidx.lifecycle.Lifecycle.State under the name the decompiled code uses.
package androidx.lifecycle;

public final class p_2 {
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;

    private p_2() {
    }
}
