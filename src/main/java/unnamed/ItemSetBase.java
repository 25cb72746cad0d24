/*
 * Component base that keeps its items in insertion order and drops duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ItemSetBase extends ComponentBase {
    public final LinkedHashSet items = new LinkedHashSet<>();
}
