/*
 * Abstract base whose getItems returns an immutable empty list unless a subclass overrides it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ItemProvider {

    public List getItems() { return Collections.emptyList(); }
}
