/*
 * Supplies a value from the shared ValueRegistry on each invoke, looking up the holder's primary
 * key when kind is 0 and its secondary key for any other kind.
 */
package unnamed;

public final class CachedValueProvider extends LambdaBase implements ValueSupplier {
    public final int kind;
    public final ValueKeys holder;

    public CachedValueProvider(ValueKeys holder, int i) {
        super(0);
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValueRegistry.INSTANCE.get(this.holder.primary);
            default:
                return ValueRegistry.INSTANCE.get(this.holder.secondary);
        }
    }
}
