// Bridge: kotlin.Pair (the code reads its fields first and second).
package app.util.result;

public final class PairValue {
    public final Object first;
    public final Object second;

    public PairValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
