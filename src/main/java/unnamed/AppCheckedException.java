/*
 * A checked exception carrying only a message, so callers must declare or catch it.
 */
package unnamed;

public final class AppCheckedException extends Exception {
    public AppCheckedException(String message) {
        super(message);
    }
}
