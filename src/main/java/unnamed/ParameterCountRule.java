/*
 * A validation rule on a descriptor's value-parameter count: mode 0 requires at least count, mode
 * 1 exactly 2.
 */
package unnamed;

public final class ParameterCountRule extends ValidationRule {
    public final int mode;
    public final int count;

    public ParameterCountRule(int n) {
        // The message pluralizes when n exceeds one: n=1 gives "must have at least 1 value
        // parameter", n=3 gives "...3 value parameters".
        super(new StringBuilder("must have at least ").append(n).append(" value parameter").append(n > 1 ? "s" : "").toString(), 1);
        this.count = n;
        this.mode = 0;
    }

    public ParameterCountRule() {
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.count = 2;
    }

    @Override
    public final boolean matches(Subject overriddenDescriptor) {
        switch (this.mode) {
            case 0:
                return overriddenDescriptor.getValueParameters().size() >= this.count;
            default:
                return overriddenDescriptor.getValueParameters().size() == this.count;
        }
    }
}
