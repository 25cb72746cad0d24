/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class BadStateException extends RuntimeException {

    public BadStateException(final String message) {
        super(message);
    }
}
