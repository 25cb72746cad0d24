/*
 * An unchecked exception with a message and an optional cause; callers need not declare it.
 */
package unnamed;

public final class AppException2 extends RuntimeException {
    public AppException2(String message) {
        super(message);
    }

    public AppException2(String message, Throwable cause) {
        super(message, cause);
    }
}
