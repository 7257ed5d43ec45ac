// Bridge: kotlin.Unit (static a = Unit.INSTANCE).
package result;

public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
