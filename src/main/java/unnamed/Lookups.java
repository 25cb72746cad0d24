/*
 * Keeps the enum-keyed and name-keyed maps by reference, so later changes to them show here.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

public final class Lookups {
    public final EnumMap enumLookup;
    public final HashMap nameLookup;

    public Lookups(EnumMap enumLookup, HashMap counts, HashMap nameLookup) {
        this.enumLookup = enumLookup;
        this.nameLookup = nameLookup;
    }
}
