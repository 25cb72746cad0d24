/*
 * A BuilderBase subclass that adds no members, so it behaves exactly like its base.
 */
package unnamed;

public final class EmptyBuilder extends BuilderBase {
}
