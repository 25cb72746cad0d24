/*
 * Keeps an id-to-name map plus two derived views, a name-to-id map and a sorted list of names,
 * which rebuildIndex fills from the id map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ReversibleNameTable extends NameTableBase {

    public final void rebuildIndex() {
        // Iterates in insertion order, so if two ids share a name, the later id is what nameToId
        // keeps.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.idToName).entrySet()) {
            ((LinkedHashMap) this.nameToId).put(entry.getValue(), entry.getKey());
        }
        ((ArrayList) this.names).addAll(((LinkedHashMap) this.idToName).values());
        // names is appended to, not cleared, and then sorted in natural String order.
        Collections.sort((ArrayList) this.names);
    }

    public final String nameOf(int i) {
        // Returns null for an id that has no entry.
        return (String) ((LinkedHashMap) this.idToName).get(Integer.valueOf(i));
    }
}
