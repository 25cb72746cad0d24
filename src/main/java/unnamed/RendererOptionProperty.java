/*
 * A mutable value cell whose getter returns the stored value and whose setter replaces it. The
 * setter throws IllegalStateException while the shared Options has readOnly set.
 */
package unnamed;

public final class RendererOptionProperty {

    public final Options options;

    public Object value;

    public RendererOptionProperty(Object value, Options options) {
        this.options = options;
        this.value = value;
    }

    public final Object getValue(Holder property, Object obj) {
        E10.i(property, "property");
        return this.value;
    }

    /**
     * The obj argument is the new value; the property argument is only checked for null.
     */
    public final void setValue(Holder property, Object obj) {
        E10.i(property, "property");
        if (this.options.readOnly) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        } else {
            this.value = obj;
        }
    }

    @Override
    public final String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
