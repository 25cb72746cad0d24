/*
 * Base for read-only iterators that produce one element at a time. Subclasses implement
 * computeNext, while hasNext and next call it lazily and cache the element in nextValue until it
 * is consumed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StatefulIterator implements Iterator, Resettable {
    // 0: not computed, 1: value ready, 2: done, 3: failed
    public int state = 0;

    public Object nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        switch (this.state) {
            case 0:
                // The state is set to failed before computeNext runs, so computeNext must set
                // state 1 with nextValue, or state 2. Returning without doing either leaves the
                // iterator failed.
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    return true;
                }
                return false;
            case 1:
                return true;
            case 2:
                return false;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
    }

    @Override
    public final Object next() {
        if (this.state == 1) {
            // Returning to state 0 makes the next hasNext or next call compute a fresh element.
            this.state = 0;
            return this.nextValue;
        } else if (this.state != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
