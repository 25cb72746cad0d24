/*
 * Declares a callback with one execute method that takes and returns nothing.
 */
package unnamed;

public interface Callback2 {
    void execute();
}
