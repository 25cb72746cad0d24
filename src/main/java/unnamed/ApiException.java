/*
 * Exception for failed API calls. The Status constructor builds a "code: message" text from
 * status.n and status.r, while the other constructors hand their message and cause straight to
 * Exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception that carries a non-success {@link Status} from the API.
 */
public class ApiException extends Exception {
    /**
     * Creates an exception with the specified status.
     *
     * <p> The message has the format
     * <strong>"{@code {status-code}: {status-message}}"</strong>
     *
     * @param status Status representing the failure.
     */
    public ApiException(Status status) {
        super(formatMessage(status));
    }

    private static String formatMessage(Status status) {
        int statusCode = status.n;
        String statusMessage = status.r;
        // A null message becomes empty, so code 7 with no message yields "7: ".
        statusMessage = statusMessage == null ? "" : statusMessage;

        // The capacity is exact: 2 for ": ", plus the code's digits (with any minus sign, via
        // String.valueOf), plus the message length. For example, 7 and "Timeout" give 10, which is
        // the length of "7: Timeout".
        StringBuilder builder = new StringBuilder(2 + String.valueOf(statusCode).length() + statusMessage.length());
        builder.append(statusCode).append(": ").append(statusMessage);

        return builder.toString();
    }

    public ApiException() {}

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
