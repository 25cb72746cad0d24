/*
 * Item provider whose getItems always returns the shared EmptyItems instance, whatever context and
 * source it receives.
 */
package unnamed;

import java.util.List;

public final class DefaultItemProvider extends ItemProviderBase {
    @Override
    public final List getItems() {
        return EmptyItems.INSTANCE;
    }

    public DefaultItemProvider(ItemContext context, ItemSource source) {
        super(context, source);
    }
}
