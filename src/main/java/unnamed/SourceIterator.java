/*
 * One iterator class serves three sources, chosen by kind: 0 walks an IndexedCollection, 1 walks
 * an Object array, and any other value walks the children of a ViewGroup. All three share the
 * index field as the position of the next element. Removal is refused for the first two sources;
 * for views, it deletes the child that next last returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class SourceIterator implements Iterator, IteratorMarker {

    /**
     * Position of the next element. next advances it after reading, and the view branch of remove
     * steps it back.
     */
    public int index;
    public final int kind;
    public final Object source;

    public SourceIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The array form fixes kind to 1 and rejects a null array; the general constructor checks
     * neither kind nor source.
     */
    public SourceIterator(Object[] array) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(array, "array");
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.index < ((IndexedCollection) this.source).size();
            case 1:
                return this.index < ((Object[]) this.source).length;
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                // Unlike the array branch, this checks bounds first, so a failed call never moves
                // the index.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int current = this.index;
                this.index = current + 1;
                return ((IndexedCollection) this.source).get(current);
            case 1:
                try {
                    Object[] array = (Object[]) this.source;
                    int position = this.index;
                    this.index = position + 1;
                    return array[position];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the early increment so a failed call leaves the position unchanged.
                    // At index 3 of a three-element array, the exception is caught and the index
                    // returns to 3.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                int childIndex = this.index;
                this.index = childIndex + 1;
                // getChildAt returns null past the last child, which is turned into
                // IndexOutOfBoundsException; by then the index has already moved forward.
                View childAt = ((ViewGroup) this.source).getChildAt(childIndex);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Stepping back first targets the child that next just returned, and the next call
                // to next then yields the child that shifted into its slot. After next returns
                // child 2 the index is 3; remove takes it back to 2 and deletes child 2.
                int removed = --this.index;
                ((ViewGroup) this.source).removeViewAt(removed);
                return;
        }
    }

}
