/*
 * Read-only list over ArrayStorage that turns each key-value pair, stored side by side in one
 * array, into an immutable map entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends DefaultColor {
    public final ArrayStorage storage;

    public ImmutableEntryList(ArrayStorage arrayStorage) {
        this.storage = arrayStorage;
    }

    @Override
    public final Object get(int i) {
        ArrayStorage arrayStorage = this.storage;
        Bk1.n(i, arrayStorage.size);
        // Pairs are interleaved: entry 2 reads data[4] as its key and data[5] as its value.
        int keyIndex = i * 2;
        Object[] data = arrayStorage.data;
        Object key = data[keyIndex];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);
        Object value = data[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean i() {
        return true;
    }

    /**
     * This is the same size value that get checks the index against.
     */
    @Override
    public final int size() {
        return this.storage.size;
    }
}
