/*
 * An immutable holder of three values with value-based equals and hashCode and a "(a, b, c)"
 * toString. It serializes only if all three values do.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ValueTriple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with factor 31, starting from 0, and counts null as 0. Hashes 1, 2
        // and 3 give (1*31 + 2)*31 + 3 = 1026.
        int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
        result = (result + (this.second == null ? 0 : this.second.hashCode())) * 31;
        return result + (this.third == null ? 0 : this.third.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ValueTriple)) {
            return false;
        } else {
            ValueTriple it = (ValueTriple) other;
            // areEqual treats two nulls as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.first, it.first)) {
                return false;
            } else if (!Intrinsics.areEqual(this.second, it.second)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.third, it.third);
            }
        }
    }
}
