/*
 * Exposes a FixedMap's entries as a collection view; iteration and copying go to the backing
 * FixedList, while membership and size come from the map.
 */
package unnamed;

import java.util.Iterator;

public final class MapEntrySet extends FixedCollection {
    public final transient FixedMap map;
    public final transient FixedList list;

    public MapEntrySet(FixedMap map, FixedList list) {
        super(1);
        this.map = map;
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyInto(Object[] array) {
        return this.list.copyInto(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership means the map has a non-null value for the argument used as a key.
        return this.map.get(obj) != null;
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
