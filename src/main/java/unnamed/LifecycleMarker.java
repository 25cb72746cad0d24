/*
 * Marker interface that adds nothing beyond the ManagedBase contract.
 */
package unnamed;

public interface LifecycleMarker extends ManagedBase {
}
