/*
 * Exception for rollout failures that passes a message, and optionally a cause, to
 * LyricsException.
 */
package unnamed;

public final class RolloutException extends LyricsException {
    public RolloutException(String message) {
        super(message);
    }

    public RolloutException(String message, Throwable cause) {
        super(message, cause);
    }
}
