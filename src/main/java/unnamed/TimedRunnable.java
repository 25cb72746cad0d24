package unnamed;

/**
 * Base runnable that carries a delay in milliseconds and a flag for periodic runs.
 */
public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public boolean periodic;

    public TimedRunnable(boolean periodic, long delayMillis) {
        this.delayMillis = delayMillis;
        this.periodic = periodic;
    }
}
