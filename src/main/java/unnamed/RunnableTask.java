/*
 * Wraps a Runnable as a TaskBase task with a time and a blocking flag; run delegates straight to
 * the wrapped runnable.
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        // The superclass takes blocking before time, the reverse of this constructor's parameter
        // order.
        super(blocking, time);

        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        StringBuilder builder = new StringBuilder().append("Task[").append(runnable.getClass().getSimpleName()).append('@');
        return Strings.i(builder.append(CursorColumns.u(runnable)).append(", ").append(this.time).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
