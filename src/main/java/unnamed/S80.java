/*
 * Interface whose single method g returns a U80, used by LifecycleEventAdapter.
 */
package unnamed;

public interface S80 {
    U80 g();
}
