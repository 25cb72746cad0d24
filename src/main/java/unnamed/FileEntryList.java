/*
 * List type that also exposes a sort order, its items, indexed entries and a listener setter.
 */
package unnamed;

import java.util.List;

public interface FileEntryList extends List {
    M51 getSortOrder();

    List getItems();

    LazyString getItemAt(int i);

    void setListener(ByteArrayLazyString byteArrayLazyString);
}
