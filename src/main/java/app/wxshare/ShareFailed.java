/*
 * Carries the message of a failed share as a ShareResult, with equality, hash and text form all
 * derived from that one message, so two failures with the same text compare equal.
 */
package app.wxshare;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFailed implements ShareResult {
    public final String message;

    public ShareFailed(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareFailed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ShareFailed) obj).message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return runtime.DataClassOutlines.k(new StringBuilder("Failed(message="), this.message, ")");
    }
}
