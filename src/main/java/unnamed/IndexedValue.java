/*
 * Immutable pair of an int position and an arbitrary, possibly null value, compared and hashed by
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        // Intrinsics.areEqual treats two null values as equal and otherwise defers to the value's
        // equals.
        return this.index == indexedValue.index && Intrinsics.areEqual(this.value, indexedValue.value);
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        // The hash is index*31 plus the value's hash, or plus 0 for a null value; index 2 with a
        // null value gives 62.
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
