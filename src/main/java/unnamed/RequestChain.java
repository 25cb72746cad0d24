/*
 * Extends r9 with resolving data through a Dz, a defaults variant, a name and a parent.
 */
package unnamed;

public interface RequestChain extends r9 {
    Object resolve(Dz handler, Object data);

    RequestChain withDefaults();

    Ml0 getName();

    RequestChain getParent();
}
