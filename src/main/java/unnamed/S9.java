/*
 * Checked exception; the Status constructor builds its message as field n, then ": ", then u, or
 * empty text when u is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class S9 extends Exception {

    public S9(Status status) {
        super((status.n + ": " + (status.u == null ? "" : status.u)));
    }

    public S9() {}

    public S9(String message) {
        super(message);
    }

    public S9(String message, Throwable cause) {
        super(message, cause);
    }

    public S9(Throwable cause) {
        super(cause);
    }
}
