/*
 * Holds two values, either of which may be null; it compares and hashes them with null-aware
 * equality and prints them as (first, second).
 */
package result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final Object a;
    public final Object b;

    public Pair(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a Pair, including null, is unequal.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) obj;
        if (!Intrinsics.areEqual(this.a, other.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, other.b)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object first = this.a;
        int i = 0;
        // The hash is 31 times the first hash plus the second, with null counting as 0; hashes 2
        // and 5, for example, give 67.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.b;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "(" + this.a + ", " + this.b + ')';
    }
}
