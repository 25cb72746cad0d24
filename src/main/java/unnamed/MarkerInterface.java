/*
 * Declares an empty interface that adds nothing to BaseMarker.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker {
}
