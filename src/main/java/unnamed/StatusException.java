/*
 * Checked exception carrying a ParamsSnapshot as details, alongside either a wrapped cause or a
 * message.
 */
package unnamed;

public final class StatusException extends Exception {
    public final ParamsSnapshot details;

    public StatusException(Exception exc, ParamsSnapshot paramsSnapshot) {
        super(exc);
        this.details = paramsSnapshot;
    }

    public StatusException(String str, ParamsSnapshot paramsSnapshot) {
        super(str);
        this.details = paramsSnapshot;
    }
}
