// Bridge: kotlin.Pair under the name the decompiled code uses (the code reads its fields first and second).
package app.util.result;

public final class PairValue {
    public final Object first;
    public final Object second;

    public PairValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
