/*
 * Timeout task that, when run, cancels its owner's work with a TimedOutException carrying the
 * waited time.
 */
package unnamed;

public final class TimeoutRunnable extends AbstractTimeout implements Runnable {
    public final long timeMillis;

    public TimeoutRunnable(long timeMillis, ContextOwner owner) {
        super(owner, owner.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        return super.describe() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        Trace.inspect(this.context);
        // E.g. timeMillis 500 gives "Timed out waiting for 500 ms", and describe appends
        // "(timeMillis=500)".
        String message = "Timed out waiting for " + this.timeMillis + " ms";
        cancelWithCause(new TimedOutException(message, this));
    }
}
