/*
 * Unchecked exception that carries an integer code besides its message and optional cause.
 */
package unnamed;

public final class ErrorCodeException2 extends RuntimeException {
    /**
     * Constructors that take no code store -1, so -1 marks an exception created without one.
     */
    public final int code;

    public ErrorCodeException2(String message) {
        super(message);
        this.code = -1;
    }

    public ErrorCodeException2(String message, int code) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException2(String message, Exception cause) {
        super(message, cause);
        this.code = -1;
    }

    public ErrorCodeException2(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
