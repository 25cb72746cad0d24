/*
 * Key that pairs a ModuleDescriptor name with an optional PropertyValue.
 */
package unnamed;

public final class NameKey {

    public final ModuleDescriptor name;
    public final PropertyValue value;

    public NameKey(ModuleDescriptor moduleDescriptor, PropertyValue propertyValue) {
        E10.i(moduleDescriptor, "name");
        this.name = moduleDescriptor;
        this.value = propertyValue;
    }

    /**
     * Equality looks only at name, compared through E10.b; value plays no part, so keys with the
     * same name and different values are equal, matching hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NameKey) {
            ModuleDescriptor other = ((NameKey) obj).name;
            if (E10.b(this.name, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
