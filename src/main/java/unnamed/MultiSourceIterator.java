/*
 * Iterates one of three sources held in formatterId, chosen by mode: 0 an AbstractList, 1 an
 * Object array, any other value a ViewGroup's children. index is the position of the next element
 * and is shared by hasNext, next and remove. Only the ViewGroup mode supports remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class MultiSourceIterator implements Iterator, Resettable {
    public final Object formatterId;;
    public int index;
    public final int mode;

    public MultiSourceIterator(int i, Object obj) {
        this.mode = i;
        this.formatterId = obj;
    }

    /**
     * The array constructor always uses mode 1; the int constructor relies on the caller to pair
     * the mode with a matching object, or the casts fail.
     */
    public MultiSourceIterator(Object[] array) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(array, "array");
        this.formatterId = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.index < ((AbstractList) this.formatterId).getSize();
            case 1:
                return this.index < ((Object[]) this.formatterId).length;
            default:
                return this.index < ((ViewGroup) this.formatterId).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.index;
                this.index = i + 1;
                return ((AbstractList) this.formatterId).get(i);
            case 1:
                // Array mode skips hasNext and relies on the bounds exception; index is stepped
                // back so a failed call leaves it at length, e.g. 3 for a 3-element array.
                try {
                    Object[] objArr = (Object[]) this.formatterId;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // ViewGroup mode advances before reading; getChildAt gives null past the last
                // child, which surfaces as IndexOutOfBoundsException rather than
                // NoSuchElementException.
                int i3 = this.index;
                this.index = i3 + 1;
                View child = ((ViewGroup) this.formatterId).getChildAt(i3);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                return child;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Steps index back to the child last returned and removes it, so the next call
                // returns the child that shifted into that slot: after next returns child 2, index
                // 3 becomes 2, child 2 is removed and the old child 3 comes next.
                int i = this.index - 1;
                this.index = i;
                ((ViewGroup) this.formatterId).removeViewAt(i);
        }
    }
}
