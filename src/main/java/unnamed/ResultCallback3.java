/*
 * Takes a single result value and returns nothing.
 */
package unnamed;

public interface ResultCallback3 {
    void invoke(Object value);
}
