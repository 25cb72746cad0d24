/*
 * Holds one value together with two lists in final fields, storing the list references exactly as
 * passed to the constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class PairedLists {

    public final ArrayList first;

    public final ArrayList second;

    public final Object value;

    public PairedLists(Object value, ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
