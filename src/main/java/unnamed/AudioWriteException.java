/*
 * Checked exception for a failed audio output write. It keeps the error code and a recoverable
 * flag, and Strings.e builds the message from the code and a fixed prefix.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;


    public AudioWriteException(int errorCode, boolean recoverable) {
        super(Strings.e(errorCode, "AudioOutput write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
