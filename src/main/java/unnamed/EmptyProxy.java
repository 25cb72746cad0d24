/*
 * A final proxy type that adds nothing to what BaseProxy provides.
 */
package unnamed;

public final class EmptyProxy extends BaseProxy {
}
