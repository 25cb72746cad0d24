/*
 * Value object pairing a name with a property map. Equality and hash both use the two fields, so
 * equal descriptors hash alike.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a descriptor with no properties, equal to any other descriptor with the same name
     * and an empty map.
     */
    public static FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        String otherName = other.name;
        return !this.name.equals(otherName) || !this.properties.equals(other.properties) ? false : result;
    }

    @Override
    public final int hashCode() {
        // hash = 31 × name.hashCode() + properties.hashCode(). A null name throws
        // NullPointerException here and in equals.
        int hash = this.name.hashCode() * 31;
        return this.properties.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
