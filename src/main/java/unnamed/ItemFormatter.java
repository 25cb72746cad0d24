/*
 * Contract for turning an item into text and iterating items.
 */
package unnamed;

import java.util.Iterator;

public interface ItemFormatter {
    String format(Object item);

    Iterator iterator();
}
