/*
 * An abstract type that combines the Disposable and Cancellable contracts and adds no members.
 */
package unnamed;

public abstract class AbstractBase implements Disposable, Cancellable {
}
