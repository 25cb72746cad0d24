/*
 * Abstract base that adds no members to CoroutineBase; subclasses supply all behavior.
 */
package unnamed;

public abstract class AbstractCoroutineBase implements CoroutineBase {
}
