/*
 * Final exception that carries an integer code and passes the code, the cause and an optional
 * message straight to CodedBase.
 */
package unnamed;

public final class CodedException extends CodedBase {
    public CodedException(int code, Exception cause) {
        super(code, cause);
    }

    public CodedException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
