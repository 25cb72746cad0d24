/*
 * Immutable hash key made of a kind tag, a byte array and a start and end index. equals and
 * hashCode both cover all four fields and compare the whole array by content, not just the
 * start..end range.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayKey {
    public final int kind;
    public final byte[] bytes;
    public final int start;
    public final int end;

    public ArrayKey(int kind, int start, int end, byte[] b) {
        this.kind = kind;
        this.bytes = b;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArrayKey arrayKey = (ArrayKey) o;
        return this.kind == arrayKey.kind && this.start == arrayKey.start && this.end == arrayKey.end && Arrays.equals(this.bytes, arrayKey.bytes);
    }

    @Override
    public final int hashCode() {
        int kind = this.kind;
        // Runs the multiply-by-31 chain over kind, the array's content hash, start and end, so
        // keys that are equal hash alike. For example, kind 1, an empty array (hash 1), start 0
        // and end 2 give ((31+1)*31+0)*31+2 = 30754.
        int i = ((kind * 31) + Arrays.hashCode(this.bytes)) * 31;
        return ((i + this.start) * 31) + this.end;
    }
}
