// Bridge: kotlin.sequences.EmptySequence.
package sequences;

import java.util.Collections;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {
    /**
     * One shared instance; iterator hands out the JDK's empty iterator, so hasNext is false at
     * once and next throws NoSuchElementException.
     */
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
