/*
 * Holds the arguments for a repeating schedule. When schedule is called, it submits a
 * ScheduledRunnable wrapping the executor, command and given proxy to the executor's scheduler.
 * The kind field picks the timing: 0 gives fixed-rate runs, any other value gives fixed-delay
 * runs.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTask2 implements ScheduledTaskFactory {
    public final int kind;
    public final Runnable command;
    public final ExecutorHolder executor;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicTask2(ExecutorHolder executor, Runnable command, long initialDelay, long period, TimeUnit unit, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public ScheduledFuture schedule(DelegatingAdapter proxy) {
        switch (this.kind) {
            case 0:
                // Fixed rate times each start from the first, e.g. initial delay 5 and period 10
                // start runs at 5, 15, 25.
                return this.executor.scheduler.scheduleAtFixedRate(new ScheduledRunnable(this.executor, this.command, proxy, 0), this.initialDelay, this.period, this.unit);
            default:
                // Fixed delay counts the period from the end of one run, and the runnable gets
                // mode 2 instead of 0.
                return this.executor.scheduler.scheduleWithFixedDelay(new ScheduledRunnable(this.executor, this.command, proxy, 2), this.initialDelay, this.period, this.unit);
        }
    }
}
