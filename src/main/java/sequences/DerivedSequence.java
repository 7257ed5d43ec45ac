// Bridge: kotlin.sequences GeneratorSequence (kind 1: seed function, next function) / FilteringSequence (kind 0: source, predicate).
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DerivedSequence implements Sequence {
    public final Sequence sequence;

    /**
     * With kind 1, source is a Function0 whose result seeds generateSequence and function computes
     * each next value; a null seed gives an empty sequence and generation stops at the first null.
     * Any other kind treats source as a Sequence and filters it with function as the predicate.
     */
    public DerivedSequence(Object source, Function1 function, int kind) {
        if (kind == 1) {
            // The seed is computed once, here at construction, not again on each iteration.
            Object seed = ((Function0) source).invoke();
            this.sequence = SequencesKt.generateSequence(seed, function);
        } else {
            this.sequence = SequencesKt.filter((Sequence) source, function);
        }
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
