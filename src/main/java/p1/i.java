// Bridge: kotlin.UNINITIALIZED_VALUE under the name the decompiled code uses.
package p1;

public final class i {
    public static final i a = new i();

    private i() {
    }
}
