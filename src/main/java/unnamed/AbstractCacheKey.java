/*
 * Abstract base type that adds no members beyond implementing vq.
 */
package unnamed;

public abstract class AbstractCacheKey implements vq {
}
