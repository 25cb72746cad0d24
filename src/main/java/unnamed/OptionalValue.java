/*
 * Holds a value that is always present. a returns it, b always reports true, and c ignores its
 * supplier. equals and hashCode call methods on the wrapped value, so that value must be non-null.
 */
package unnamed;

public final class OptionalValue extends fu0 {
    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object a() {
        return this.value;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final Object c(fR supplier) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj instanceof OptionalValue) {
            OptionalValue other = (OptionalValue) obj;
            result = this.value.equals(other.value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the value's hash, so equal values still give equal hashes, in
        // line with equals.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        return "Optional.of(" + obj + ")";
    }
}
