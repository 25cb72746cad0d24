/*
 * Returns the instance held by an InstanceHolder built around a new InstanceCreator; INSTANCE is a
 * shared, ready-made provider.
 */
package unnamed;

public final class LazyProvider implements InstanceProvider {
  public final InstanceHolder holder;
  public static final LazyProvider INSTANCE = new LazyProvider();

  public LazyProvider() {
    InstanceCreator unsafe =
        new InstanceCreator();
    this.holder = new InstanceHolder(unsafe);
  }

  @Override
  public final Object get() {
    return (ManagedInstance) holder.instance;
  }
}
