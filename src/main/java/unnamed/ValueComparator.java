/*
 * Orders keys by the values they map to, highest value first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class ValueComparator extends BaseOrdering {
    public final HashMap map;

    public ValueComparator(HashMap hashMap) {
        super(0);
        this.map = hashMap;
    }

    /**
     * Looks up both keys and compares their values in reverse, so with map {a:1, b:3} compare(a,
     * b) is 3.compareTo(1), which is positive, and b sorts first. A key absent from the map, or
     * mapped to null, throws NullPointerException.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        Object obj3 = this.map.get(obj);
        Objects.requireNonNull(obj3);
        Object obj4 = this.map.get(obj2);
        Objects.requireNonNull(obj4);
        Comparable comparable = (Comparable) obj3;
        Comparable comparable2 = (Comparable) obj4;
        // Identical value objects short-circuit to equal without calling compareTo.
        if (comparable == comparable2) {
            return 0;
        }
        return comparable2.compareTo(comparable);
    }
}
