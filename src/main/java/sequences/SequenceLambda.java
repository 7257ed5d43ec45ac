// Bridge: merged Function1 lambda (kind 4 = { (it as? ContextWrapper)?.baseContext }).
package sequences;

import android.content.ContextWrapper;

import kotlin.jvm.functions.Function1;

public final class SequenceLambda implements Function1 {
    public final int kind;

    public SequenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object it) {
        // Every kind behaves the same: a ContextWrapper yields its base context, and anything
        // else, null included, yields null, which ends a generateSequence walk.
        return it instanceof ContextWrapper ? ((ContextWrapper) it).getBaseContext() : null;
    }
}
