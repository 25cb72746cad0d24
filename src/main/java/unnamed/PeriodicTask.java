/*
 * Runs a delegate and then, unless its slot was disposed, reschedules itself on the worker. Run
 * times are computed as count times period plus a drift, so delays in running do not add up, while
 * a wall-clock jump beyond the tolerance re-anchors the drift at now. Each new scheduled handle
 * replaces the previous one in the slot, so disposing the slot ends the chain.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements Runnable {
    public final Runnable delegate;
    public final DisposableSlot disposable;
    public long executionCount;
    public long lastDrift;
    public long lastTime;
    public final long period;
    public final AbstractScheduler worker;

    public PeriodicTask(AbstractScheduler abstractScheduler, long drift, Runnable runnable, long lastTime, DisposableSlot disposableSlot, long period) {
        this.worker = abstractScheduler;
        this.delegate = runnable;
        this.disposable = disposableSlot;
        this.period = period;
        this.lastTime = lastTime;
        this.lastDrift = drift;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.delegate.run();
        DisposableSlot slot = this.disposable;
        if (!slot.isDisposed()) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            AbstractScheduler abstractScheduler = this.worker;
            abstractScheduler.getClass();
            // Current wall-clock time in nanoseconds.
            long now = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            long tolerance = Scheduler.clockDriftTolerance;
            long previous = this.lastTime;
            long period = this.period;
            long next;
            // A clock jump outside the tolerance restarts the schedule from now.
            if (now + tolerance < previous || now >= previous + period + tolerance) {
                next = now + period;
                long count = this.executionCount + 1;
                this.executionCount = count;
                // Storing drift this way keeps later runs on the new grid: the next call gives now
                // plus two periods.
                this.lastDrift = next - (period * count);
            } else {
                long drift = this.lastDrift;
                long count = this.executionCount + 1;
                this.executionCount = count;
                // With period 1000000000 and count 3 the next run is 3000000000 plus drift.
                next = (count * period) + drift;
            }
            this.lastTime = now;
            // A delegate that ran long leaves a shorter delay before the next run.
            Disposables.replace(slot, abstractScheduler.scheduleDelayed(this, next - now, timeUnit));
        }
    }
}
