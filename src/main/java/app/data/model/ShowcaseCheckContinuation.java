/*
 * Continuation frame for AppRepository.checkShowcase. Resuming stores the value, sets the top bit
 * of state and calls checkShowcase again with this frame.
 */
package app.data.model;

import app.api.AppRepository;
import org.json.JSONException;

public final class ShowcaseCheckContinuation extends coroutines.ContinuationImpl {
    public final AppRepository owner;
    public Object result;
    public int state;

    public ShowcaseCheckContinuation(AppRepository owner, coroutines.ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) throws JSONException {
        this.result = result;
        // OR with MIN_VALUE sets only the sign bit and keeps the lower bits of state.
        this.state |= java.lang.Integer.MIN_VALUE;
        return owner.checkShowcase(this);
    }
}
