package unnamed;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int errorCode;

    /**
     * The int is kept as errorCode, and th becomes the exception's cause.
     */
    public ErrorCodeException(int i, Throwable th) {
        super(th);
        this.errorCode = i;
    }
}
