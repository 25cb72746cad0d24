/*
 * Declares adding a string and testing whether a string is present.
 */
package unnamed;

public interface StringSet {
    void add(String value);

    boolean contains(String value);
}
