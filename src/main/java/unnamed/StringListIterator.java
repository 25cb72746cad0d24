/*
 * ListIterator that forwards navigation to the iterator in myNext and returns each element cast to
 * String. The position queries pass straight through, so this view always reports the same
 * position as the wrapped iterator. Advancing either one therefore moves both.
 */
package unnamed;

import java.util.ListIterator;

// Read-only string view over another iterator; mutating operations are unsupported.
public final class StringListIterator implements ListIterator {
    /**
     * The constructor does not set this field, so it must be assigned before any navigation call,
     * or that call throws NullPointerException.
     */
    public ListIterator myNext;
    /**
     * Chooses a switch branch in each method and is fixed at construction.
     */
    public final int variant;

    public StringListIterator(int variant) {
        this.variant = variant;
    }

    @Override
    public final void add(Object element) {
        switch (this.variant) {
            case 0: {
                String value = (String) element;
                // The argument is cast to String before the throw, so a non-String element raises
                // ClassCastException instead of UnsupportedOperationException; set behaves the
                // same way.
                throw new UnsupportedOperationException();
            }
            default: {
                String value = (String) element;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.myNext.hasNext();
            default:
                return this.myNext.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.variant) {
            case 0:
                return this.myNext.hasPrevious();
            default:
                return this.myNext.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                // The cast is applied as each element is read, so a non-String entry fails with
                // ClassCastException only when it is reached, after the wrapped iterator has
                // already moved past it.
                return (String) this.myNext.next();
            default:
                return (String) this.myNext.next();
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.variant) {
            case 0:
                return this.myNext.nextIndex();
            default:
                return this.myNext.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        switch (this.variant) {
            case 0:
                // previous applies the same cast moving backwards, with the same late failure for
                // a non-String entry.
                return (String) this.myNext.previous();
            default:
                return (String) this.myNext.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.variant) {
            case 0:
                return this.myNext.previousIndex();
            default:
                return this.myNext.previousIndex();
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                // remove has no argument to cast, so it always throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object element) {
        switch (this.variant) {
            case 0: {
                String value = (String) element;
                throw new UnsupportedOperationException();
            }
            default: {
                String value = (String) element;
                throw new UnsupportedOperationException();
            }
        }
    }
}
