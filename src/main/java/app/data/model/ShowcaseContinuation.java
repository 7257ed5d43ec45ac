/*
 * Continuation frame for AppRepository.loadShowcase. Resuming stores the value, sets the top bit
 * of state and calls loadShowcase with null and this frame.
 */
package app.data.model;

import app.api.AppRepository;

public final class ShowcaseContinuation extends coroutines.ContinuationImpl {
    public final AppRepository owner;
    public Object result;
    public int state;

    public ShowcaseContinuation(AppRepository owner, coroutines.ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // OR with MIN_VALUE sets only the sign bit and keeps the lower bits.
        this.state |= java.lang.Integer.MIN_VALUE;
        return owner.loadShowcase(null, this);
    }
}
