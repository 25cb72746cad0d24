/*
 * Serves as a no-argument initializer for a PackageParts owner, and switching_field chooses what
 * invoke computes. Variant 0 returns a map converted from an empty list. Variant 1 returns a map
 * from each qualifying part's internal class name to the class it belongs to. Other values return
 * an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LazyDataProvider extends ArityLambda implements NoArgFunction {
    public final int switching_field;
    public final PackageParts owner;

    public LazyDataProvider(PackageParts owner, int variant) {
        super(0);
        this.switching_field = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                PackageParts parts = this.owner;
                ResolverComponents components = (ResolverComponents) parts.resolverContext.components;
                // The results of asString and both getClass calls are discarded; getClass serves
                // only to throw NullPointerException when a field is null.
                parts.packageName.asString();
                components.classFinder.getClass();
                return MapConversions.toMap(new ArrayList<>());
            }
            case 1: {
                HashMap map = new HashMap();
                // Reads the map behind partsByNameDelegate through LazyValues.getValue, keyed by
                // internal name string.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) LazyValues.getValue(this.owner.partsByNameDelegate, PackageParts.delegatedProperties[0])).entrySet()) {
                    String str = (String) entry.getKey();
                    BinaryClassPart part = (BinaryClassPart) entry.getValue();
                    InternalClassName name = InternalClassName.fromInternalName(str);
                    ClassHeaderInfo header = part.header;
                    HeaderKind kind = (HeaderKind) header.kind;
                    int ordinal = kind.ordinal();
                    // Ordinal 2 maps a part to itself, ordinal 5 maps it to its facade class
                    if (ordinal != 2) {
                        if (ordinal != 5) {
                            continue;
                        }
                        String facadeName;
                        // A facade is used only when the kind is MULTIFILE_CLASS_PART with a
                        // non-null facade name; otherwise the part is skipped, as are parts of
                        // every other ordinal.
                        if (kind == HeaderKind.MULTIFILE_CLASS_PART) {
                            facadeName = header.facadeClassName;
                        } else {
                            facadeName = null;
                        }
                        if (facadeName == null) {
                            continue;
                        }
                        map.put(name, InternalClassName.fromInternalName(facadeName));
                        continue;
                    }
                    map.put(name, name);
                }
                return map;
            }
            default: {
                this.owner.subpackages.getClass();
                CloudErrorMessage cloudErrorMessage = CloudErrorMessage.INSTANCE;
                // An ArrayList built with a capacity argument starts empty; the capacity comes
                // from sizeOrDefault, with 10 passed alongside.
                return new ArrayList<>(CollectionSizes.sizeOrDefault(cloudErrorMessage, 10));
            }
        }
    }
}
