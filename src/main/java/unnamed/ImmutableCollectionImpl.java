/*
 * Final concrete subclass of ImmutableCollectionBase that adds no behavior of its own.
 */
package unnamed;

public final class ImmutableCollectionImpl extends ImmutableCollectionBase {}
