/*
 * Single-method contract mapping one value to another, usable as a lambda target.
 */
package unnamed;

public interface Transformer {
    Object apply(Object value);
}
