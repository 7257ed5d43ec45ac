// Bridge: kotlin.UNINITIALIZED_VALUE.
package p1;

public final class i {
    public static final i a = new i();

    private i() {
    }
}
