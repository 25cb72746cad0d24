/*
 * Returns a fixed header string. equals and hashCode depend only on that string, so instances with
 * equal values are interchangeable, and a null value makes hashCode, and equals against another
 * instance, throw NullPointerException.
 */
package unnamed;

public final class StringHeaderFactory implements HeaderValueFactory {
    public final String value;

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            return this.value.equals(((StringHeaderFactory) o).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }

    public StringHeaderFactory(String str) {
        this.value = str;
    }
}
