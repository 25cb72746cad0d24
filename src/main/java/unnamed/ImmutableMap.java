/*
 * A read-only map that keeps its entries in one flat array, with each key at an even index and its
 * value at the next odd index. An optional open-addressed hash table holds the array indices of
 * the keys. The table is a byte[], short[] or int[], and each type has its own all-ones marker for
 * an empty slot. get probes that table, except for a one-entry map, which compares directly. The
 * entry, key and value views are built on first request and kept in transient cache fields. Every
 * mutating Map method throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public final class ImmutableMap implements Map, Serializable {
    /**
     * EMPTY has no hash table and a size of 0, so get takes the table branch, finds null, and
     * always returns null.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(null, new Object[0], 0);
    
    /**
     * The view caches start as null and are filled the first time entrySet(), keySet() or values()
     * is called, then reused afterwards.
     */
    public transient EntrySet entrySetCache;
    public transient KeySet keySetCache;
    /**
     * Either null, byte[], short[] or int[]. Each slot holds the even index of a key in
     * alternatingKeysAndValues, or the type's empty marker.
     */
    public final transient Object hashTable;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;
    public transient ValuesCollection valuesCache;

    public ImmutableMap(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        this.hashTable = hashTable;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    public static ImmutableMapBuilder builder() {
        return new ImmutableMapBuilder(4);
    }

    public static ImmutableMap copyOf(Map map) {
        // An existing ImmutableMap is returned as it is, with no copy. A SortedMap always goes
        // through the builder.
        if (map instanceof ImmutableMap && !(map instanceof SortedMap)) {
            ImmutableMap immutableMap = (ImmutableMap) map;
            immutableMap.getClass();
            return immutableMap;
        }
        Set entrySet = map.entrySet();
        // The builder is sized to the source's entry count, or 4 when entrySet() returns null.
        int capacity = entrySet != null ? entrySet.size() : 4;
        ImmutableMapBuilder builder = new ImmutableMapBuilder(capacity);
        builder.putAllEntries(entrySet);
        return builder.build(true);
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(Object key) {
        // Both a missing key and a null key give null from get, so containsKey(null) is always
        // false.
        return get(key) != null;
    }

    public final boolean containsValue(Object value) {
        // Answered by a linear scan over the values view, not through the hash table.
        return values().contains(value);
    }

    public final ImmutableSet entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            int size = this.size;
            Object[] alternatingKeysAndValues = this.alternatingKeysAndValues;
            entrySet = new EntrySet(this, alternatingKeysAndValues, size);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    public final boolean equals(Object object) {
        return ViewModelUtils.mapEquals(this, object);
    }

    @Override
    public final Object get(Object key) {
        Object value = null;
        if (key != null) {
            Object[] elements = this.alternatingKeysAndValues;
            // A single-entry map skips the hash table. The key at index 0 is compared directly,
            // and the value comes from index 1.
            if (this.size == 1) {
                Object firstKey = elements[0];
                Objects.requireNonNull(firstKey);
                if (firstKey.equals(key)) {
                    value = elements[1];
                    Objects.requireNonNull(value);
                }
            } else {
                // When the size is not 1 and there is no table, the lookup falls through and
                // returns null.
                Object hashTable = this.hashTable;
                if (hashTable != null) {
                    // Open addressing: probe until the key or an empty slot is found
                    if (hashTable instanceof byte[]) {
                        byte[] bArr = (byte[]) hashTable;
                        // Masking with length-1 assumes the table length is a power of two, so
                        // every probe index wraps around inside the table.
                        int mask = bArr.length - 1;
                        int index = HashUtil.smear(key.hashCode());
                        while (true) {
                            index &= mask;
                            // The & 255 reads the signed byte as 0..255. Because 255 marks an
                            // empty slot, a byte table can only point at indices 0..254.
                            int keyIndex = bArr[index] & 255;
                            if (keyIndex == 255) {
                                break;
                            }
                            if (key.equals(elements[keyIndex])) {
                                // keyIndex is even, so flipping its low bit gives the value slot
                                // that follows it. For example, a key at 6 gives the value at 7.
                                value = elements[keyIndex ^ 1];
                                break;
                            }
                            // Linear probing moves to the next slot. The loop ends only because a
                            // lookup reaches either a matching key or an empty slot.
                            index++;
                        }
                    } else if (hashTable instanceof short[]) {
                        short[] sArr = (short[]) hashTable;
                        int mask = sArr.length - 1;
                        int index = HashUtil.smear(key.hashCode());
                        while (true) {
                            index &= mask;
                            // Same probing as the byte table. The & 65535 reads the short as
                            // unsigned, and 65535 marks an empty slot.
                            int keyIndex = sArr[index] & 65535;
                            if (keyIndex == 65535) {
                                break;
                            }
                            if (key.equals(elements[keyIndex])) {
                                value = elements[keyIndex ^ 1];
                                break;
                            }
                            index++;
                        }
                    } else {
                        int[] iArr = (int[]) hashTable;
                        int mask = iArr.length - 1;
                        int index = HashUtil.smear(key.hashCode());
                        while (true) {
                            index &= mask;
                            int keyIndex = iArr[index];
                            // In the int table, -1 marks an empty slot, so the full non-negative
                            // index range is usable.
                            if (keyIndex == -1) {
                                break;
                            }
                            if (key.equals(elements[keyIndex])) {
                                value = elements[keyIndex ^ 1];
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
        }
        return value;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        // A null from get means there is no mapping, so the caller's default is returned instead.
        Object result = get(key);
        if (result != null) {
            defaultValue = result;
        }
        return defaultValue;
    }

    public final int hashCode() {
        // The hash is recomputed on every call from the cached entry-set view.
        return Objects2.setHashCode(entrySet());
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final ImmutableSet keySet() {
        KeySet calls = this.keySetCache;
        if (calls == null) {
            Object[] objects = this.alternatingKeysAndValues;
            int length = this.size;
            // The first argument here is 0, while values() passes 1. This matches the keys sitting
            // at even positions and the values at odd positions of the flat array.
            ValuesCollection keys = new ValuesCollection(0, length, objects);
            calls = new KeySet(this, keys);
            this.keySetCache = calls;
        }
        return calls;
    }

    public final Object put(Object newConfiguration, Object motionEndRunnable) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map callback) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object configuration) {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        return this.size;
    }

    public final String toString() {
        int i = this.size;
        ViewBinder.checkNonNegative(i, "size");
        // The initial capacity of size*8 characters is computed in long and capped at 2^30, so
        // large sizes cannot overflow int. For example, size 3 gives 24.
        StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
        sb.append('{');
        LogLevel it = ((EntrySet) entrySet()).iterator();
        boolean first = true;
        while (true) {
            IndexedIterator iterator = (IndexedIterator) it;
            if (!iterator.hasNext()) {
                return sb.append('}').toString();
            }
            Map.Entry next = (Map.Entry) iterator.next();
            // A separator goes before every entry except the first, so an empty map prints as
            // "{}".
            if (!first) {
                sb.append(", ");
            }
            sb.append(next.getKey());
            sb.append('=');
            sb.append(next.getValue());
            first = false;
        }
    }

    public final ImmutableCollection values() {
        ValuesCollection values = this.valuesCache;
        if (values == null) {
            Object[] objects = this.alternatingKeysAndValues;
            int length = this.size;
            // Built once and cached in the same way as the key and entry views.
            ValuesCollection created = new ValuesCollection(1, length, objects);
            this.valuesCache = created;
            return created;
        }
        return values;
    }
    
}
