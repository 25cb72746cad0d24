package unnamed;

/**
 * Base runnable that carries a delay in milliseconds and a flag for periodic runs.
 */
public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public boolean periodic;

    public TimedRunnable(boolean z, long j) {
        this.delayMillis = j;
        this.periodic = z;
    }
}
