/*
 * Continuation frame for ApiContext.createOrder. Resuming stores the value, sets the top bit of
 * state and calls createOrder again with null arguments and this frame.
 */
package app.data.model;

import app.net.ApiContext;

public final class OrderContinuation extends coroutines.ContinuationImpl {
    public final ApiContext owner;
    public Object result;
    public int state;

    public OrderContinuation(ApiContext owner, coroutines.ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) throws OrderConfirmException {
        this.result = result;
        // OR with MIN_VALUE sets only the sign bit and keeps the lower bits of state.
        this.state |= java.lang.Integer.MIN_VALUE;
        return owner.createOrder(null, null, this);
    }
}
