/*
 * Declares adding a string (SearchFragment takes the search box's text this way).
 */
package unnamed;

public interface StringSet {
    void add(String value);
}
