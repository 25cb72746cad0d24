package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Component that can be put into the container and resolved as a Dependency.
 */
public final class ComponentDefinition {

  public final String name;
  public final Set interfaces;
  public final Set dependencies;
  public final int flags;
  public final int type;
  public final ComponentFactory factory;
  public final Set exports;

  public ComponentDefinition(
      String name,
      Set interfaces,
      Set dependencies,
      int flags,
      int type,
      ComponentFactory factory,
      Set exports) {
    this.name = name;
    // unmodifiableSet wraps without copying, so later changes to the passed sets still show
    // through.
    this.interfaces = Collections.unmodifiableSet(interfaces);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.flags = flags;
    this.type = type;
    this.factory = factory;
    this.exports = Collections.unmodifiableSet(exports);
  }

  /**
   * Constructs a new component builder with given service interface.
   *
   * @param primaryInterface primary interface for the service
   * @return builder for the component definition
   */
  public static ComponentBuilder builder(ServiceKey primaryInterface) {
    // This array is always empty, so interfaces ends up holding only primaryInterface.
    ServiceKey[] additionalInterfaces = new ServiceKey[0];
    ComponentBuilder builder = new ComponentBuilder();
    builder.name = null;
    HashSet secondaryInterfaces = new HashSet();
    builder.interfaces = secondaryInterfaces;
    builder.dependencies = new HashSet<>();
    builder.flags = 0;
    builder.type = 0;
    builder.exports = new HashSet<>();
    Set serviceSet = secondaryInterfaces;
    serviceSet.add(primaryInterface);
    ServiceKey[] serviceArray = additionalInterfaces;
    for (ServiceKey additionalService : serviceArray) {
        ArgumentChecks.checkNotNull(additionalService, "Null interface");
    }
    Collections.addAll((HashSet) builder.interfaces, serviceArray);
    return builder;
  }

  /**
   * Constructs a new component builder with given service interface.
   *
   * @param def primary interface for the service
   * @return builder for the component definition
   */
  public static ComponentBuilder builder(Class def) {
      return new ComponentBuilder(def, new Class[0]);
  }

  /**
   * Constructs a simple component from given instance. The component doesn't depend on anything.
   *
   * @param instance the component instance
   * @param mainInterface main interface of the component
   * @param secondaryInterfaces additional interfaces the component implements
   * @return the component definition
   */
  public static ComponentDefinition ofInstance(
      Object instance, Class mainInterface, Class... secondaryInterfaces) {
    HashSet interfaces = new HashSet<>();
    HashSet dependencies = new HashSet<>();
    HashSet exports = new HashSet<>();
    // Duplicate interfaces collapse in the set. A null secondary class fails with "Null
    // interface".
    interfaces.add(ServiceKey.of(mainInterface));
    for (Class secondaryInterfaceClass : secondaryInterfaces) {
      ArgumentChecks.checkNotNull(secondaryInterfaceClass, "Null interface");
      ServiceKey secondaryInterfaceKey = ServiceKey.of(secondaryInterfaceClass);
      interfaces.add(secondaryInterfaceKey);
    }
    ConstantFactory factory = new ConstantFactory(instance);
    // Interfaces and dependencies are copied before wrapping, but exports is not. The result has a
    // null name, no dependencies, flags 0 and type 0.
    return new ComponentDefinition(
        null,
        new HashSet<>(interfaces),
        new HashSet<>(dependencies),
        0,
        0,
        factory,
        exports);
  }

  @Override
  public String toString() {
    // The name and exports are left out.
    return "Component<"
        + Arrays.toString(interfaces.toArray())
        + ">{"
        + flags
        + ", type="
        + type
        + ", deps="
        + Arrays.toString(dependencies.toArray())
        + "}";
  }
}
