/*
 * Holds a one-element array of SourceProviders, resolved through ImplementationLoader.factory for
 * this class when the class is initialised.
 */
package unnamed;

public final class TypeAdapterRegistry {

  public static final SourceProvider[] TYPE_ADAPTERS = {
      ImplementationLoader.factory.resolve(new OwnerReference(TypeAdapterRegistry.class))
  };
}
