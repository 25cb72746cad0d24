/*
 * A List-style view over an array of enum constants, sized by the array and indexed straight into
 * it. contains and indexOf use the element's ordinal as a position, pass it with the array to
 * ec.P, and require the result to be the very same constant. Lookups therefore take constant time,
 * and a constant from another enum that shares an ordinal is not found.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends R0 implements xI, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        q10.l(enumArr, "entries");
        entries = enumArr;
    }

    @Override
    public final int d() {
        return entries.length;
    }

    public boolean contains(Object obj) {
        boolean result;
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            q10.l(e, "element");
            int ordinal = e.ordinal();
            Enum orNull = (Enum) ec.P(ordinal, entries);

            // Identity comparison: an element whose ordinal lands on a different constant counts
            // as absent.
            if (orNull == e) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int size = entries.length;
        if (index < 0 || index >= size) {
            // An index equal to size is rejected; index 3 on three entries throws before the array
            // is read.
            throw new IndexOutOfBoundsException(StringFormat.formatPair("index: ", ", size: ", index, size));
        }
        return entries[index];
    }

    public int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        } else {
            Enum e = (Enum) obj;
            q10.l(e, "element");
            int found = e.ordinal();
            Enum orNull = (Enum) ec.P(found, entries);

            int index;
            if (orNull == e) {
                index = found;
            } else {
                index = -1;
            }

            return index;
        }
    }

    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        } else {
            Enum e = (Enum) obj;
            q10.l(e, "element");
            // Gives the same result as indexOf, the ordinal-based position.
            return indexOf(e);
        }
    }
}
