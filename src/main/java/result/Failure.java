/*
 * Wraps a non-null Throwable as a failed result value; two wrappers are equal when their
 * throwables are equal, and the hash and string come from the throwable.
 */
package result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable a;

    public Failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.a = exception;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.areEqual(this.a, ((Failure) obj).a);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.a + ')';
    }
}
