/*
 * Wraps another iterator in one of two read-only ways chosen by the constructor: mode 0 lazily
 * drops the first count elements of a DropSequence and passes the rest through, while mode 1 pairs
 * each element with its running position as an IndexedValue. index is the remaining skip count in
 * mode 0 and the next position in mode 1.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SkipIterator implements Iterator, Resettable {
    public final Iterator source;
    public final int mode;
    public int index;

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skip the remaining leading elements before answering.
                while (true) {
                    int n = this.index;
                    Iterator it = this.source;
                    // If the source runs out while skipping, the loop stops early and the answer
                    // is false.
                    if (n <= 0 || !it.hasNext()) {
                        return it.hasNext();
                    }
                    it.next();
                    this.index--;
                }
            default:
                return this.source.hasNext();
        }
    }

    /**
     * Skipping happens on whichever of hasNext or next is called first; with count 2 over a, b, c,
     * the first next() discards a and b and returns c.
     */
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (true) {
                    int n = this.index;
                    Iterator it = this.source;
                    if (n <= 0 || !it.hasNext()) {
                        // If the source ran out during skipping, this call throws as the source's
                        // own next() does on exhaustion.
                        return it.next();
                    }
                    it.next();
                    this.index--;
                }
            default: {
                int n = this.index;
                this.index = n + 1;
                // index turns negative only after passing Integer.MAX_VALUE, so one element too
                // many raises the overflow error instead of yielding a negative position.
                if (n < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                Object next = this.source.next();
                return new IndexedValue(n, next);
            }
        }
    }

    public SkipIterator(DropSequence dropSequence) {
        this.mode = 0;
        this.source = dropSequence.source.iterator();
        this.index = dropSequence.count;
    }

    /**
     * index starts at 0, so the first pair carries position 0.
     */
    public SkipIterator(Iterator iterator) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.source = iterator;
    }
}
