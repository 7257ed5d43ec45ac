// Bridge: kotlin.sequences FilteringSequence iterator.
package sequences;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    public final Iterator iterator;

    public SequenceIterator(DerivedSequence sequence) {
        // The iterator is taken once at construction; hasNext and next delegate to it, so its
        // exhaustion and its exceptions pass through unchanged.
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
