/*
 * Marker interface that only inherits BaseValueCallback and adds no members.
 */
package unnamed;

public interface ValueSource extends BaseValueCallback {
}
