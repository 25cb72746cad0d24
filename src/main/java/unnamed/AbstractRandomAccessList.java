/*
 * Marks ListBase subclasses as RandomAccess, signalling fast indexed element access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends ListBase implements RandomAccess {
}
