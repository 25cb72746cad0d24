/*
 * Eagerly builds a single ValueHolder around a ProvidedValueImpl in the static INSTANCE. warmUp
 * calls get to force that initialization, and get returns the held value cast to ProvidedValue.
 */
package unnamed;

public final class ProviderHolder implements Provider {

    public final ValueHolder provider;
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public static void warmUp() {
        INSTANCE.get();
    }

    public ProviderHolder() {
        ProvidedValueImpl provider = new ProvidedValueImpl();
        this.provider = new ValueHolder(provider);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.provider.value;
    }
}
