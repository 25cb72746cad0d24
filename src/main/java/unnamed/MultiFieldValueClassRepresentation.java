/*
 * Holds the properties that make up a multi-field value class in their original order, plus a map
 * built from them. The map answers name lookups and lets the constructor reject repeated names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation extends TypeMatcher {
    public final ArrayList underlyingProperties;
    public final Map propertyTypes;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        this.underlyingProperties = arrayList;
        // toMap collapses entries with the same key, so a size mismatch means a repeated name. For
        // example, three entries with two distinct names give a map of size two.
        Map map = MapsKt.toMap(arrayList);
        if (map.size() != arrayList.size()) {
            throw new IllegalArgumentException("Some properties have the same names");
        }
        this.propertyTypes = map;
    }

    @Override
    public final boolean matches(PropertyName propertyName) {
        return this.propertyTypes.containsKey(propertyName);
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingProperties + ")";
    }
}
