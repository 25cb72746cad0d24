/*
 * Abstract holder of a single byte, with equality decided by comparing the two holders' getValue
 * results.
 */
package unnamed;

public abstract class ByteHolder {
    public byte value = 0;

    public ByteHolder() {
    }

    public ByteHolder(byte v) {
        this.value = v;
    }

    public byte getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteHolder)) {
            return false;
        }
        ByteHolder other = (ByteHolder) obj;
        // Casting to long leaves the comparison unchanged. Two holders of different subclasses are
        // equal when their bytes match.
        return ((long) getValue()) == other.getValue();
    }
}
