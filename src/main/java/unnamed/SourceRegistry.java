/*
 * Lookup contract that gives items, info and status for each module descriptor, and exposes sets
 * of keys, names and tags.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SourceRegistry {
    Collection getItemsFor(ModuleDescriptor moduleDescriptor);

    Set getKeys();

    Info getInfoFor(ModuleDescriptor moduleDescriptor);

    Set getNames();

    Set getTags();

    Status2 getStatusFor(ModuleDescriptor moduleDescriptor);
}
