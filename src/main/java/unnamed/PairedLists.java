package unnamed;

import java.util.ArrayList;

/**
 * Holds two lists and a value. The constructor keeps the given references without copying them.
 */
public final class PairedLists {

    public final ArrayList first;

    public final ArrayList second;

    public final Object value;

    public PairedLists(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        this.first = arrayList;
        this.second = arrayList2;
        this.value = obj;
    }
}
