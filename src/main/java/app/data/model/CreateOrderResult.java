/*
 * Immutable wrapper around an order id, compared and hashed only by that id.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderResult {
    public final String orderId;

    public CreateOrderResult(String orderId) {
        this.orderId = orderId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOrderResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderId, ((CreateOrderResult) obj).orderId);
    }

    public final int hashCode() {
        // Needs a non-null orderId, while equals accepts nulls through areEqual.
        return this.orderId.hashCode();
    }

    public final String toString() {
        return "CreateOrderResult(orderId=" + this.orderId + ")";
    }
}
