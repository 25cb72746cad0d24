/*
 * Schedules Runnables. One-shot scheduling funnels into the abstract scheduleDelayed. Fixed-rate
 * scheduling wraps the task in a PeriodicTask and returns an outer Promise built around an inner
 * one.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements BindResult {
    public BindResult schedule(Runnable runnable) {
        // Immediate scheduling is a zero-nanosecond delay, so a subclass only has to implement
        // scheduleDelayed.
        return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract BindResult scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit);

    public final BindResult scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        Promise promise = new Promise();
        Promise promise2 = new Promise(promise);
        long periodNanos = timeUnit.toNanos(j2);
        // This is wall-clock time in nanoseconds, so 1,000 ms becomes 1,000,000,000 ns. startNanos
        // adds the initial delay, converted the same way.
        long nowNanos = TimeUnit.NANOSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        long startNanos = timeUnit.toNanos(j) + nowNanos;
        PeriodicTask periodicTask = new PeriodicTask(this, startNanos, runnable, nowNanos, promise2, periodNanos);
        BindResult scheduleDelayed = scheduleDelayed(periodicTask, j, timeUnit);
        // If the first run is refused with the disposed sentinel, that sentinel is returned and
        // the promises go unused.
        if (scheduleDelayed == DisposedSentinel.INSTANCE) {
            return scheduleDelayed;
        }
        Disposables.bind(promise, scheduleDelayed);
        return promise2;
    }
}
