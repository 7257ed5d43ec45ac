package app.data.model;

/**
 * Results compare by orderId alone.
 */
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
        return D1.i.a(this.orderId, ((CreateOrderResult) obj).orderId);
    }

    public final int hashCode() {
        // This hash is the ID string's own hash, which stays consistent with equality on orderId.
        return this.orderId.hashCode();
    }

    public final String toString() {
        return "CreateOrderResult(orderId=" + this.orderId + ")";
    }
}
