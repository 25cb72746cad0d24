/*
 * Three bound kinds. Reordering them changes ordinal() and the order of values().
 */
package unnamed;

public enum BoundType {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;
}
