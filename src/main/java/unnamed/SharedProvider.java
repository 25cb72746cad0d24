/*
 * A process-wide singleton supplier whose delegate is built once around a new ServiceFactory; get
 * returns the delegate's current value.
 */
package unnamed;

public final class SharedProvider implements ValueSupplier {
    public static final SharedProvider INSTANCE = new SharedProvider();
    public final ProviderDelegate delegate;

    public SharedProvider() {
        ServiceFactory serviceFactory = new ServiceFactory();
        this.delegate = new ProviderDelegate(serviceFactory);
    }

    @Override
    public final Object get() {
        // If value holds another type, the cast throws ClassCastException; a null value is
        // returned as null.
        return (ServiceImpl) this.delegate.value;
    }
}
