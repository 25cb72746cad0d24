/*
 * A single-method test on an untyped value that returns whether it passes.
 */
package unnamed;

public interface Predicate2 {
    boolean apply(Object value);
}
