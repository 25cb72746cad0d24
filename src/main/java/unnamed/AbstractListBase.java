/*
 * Abstract ListBase subtype that hands the given list unchanged to ListBase's constructor.
 */
package unnamed;

import java.util.List;

public abstract class AbstractListBase extends ListBase {
    public AbstractListBase(List list) {
        super(list);
    }
}
