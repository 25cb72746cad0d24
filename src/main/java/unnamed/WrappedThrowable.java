/*
 * Throwable subtype that passes its wrapped cause to ThrowableBase's constructor.
 */
package unnamed;

public final class WrappedThrowable extends ThrowableBase {
    public WrappedThrowable(Throwable th) {
        super(th);
    }
}
