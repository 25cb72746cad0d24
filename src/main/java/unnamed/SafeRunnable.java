/*
 * Wraps a task so that it is skipped once disposed. If the task fails, the failure is reported,
 * the worker is disposed and the error is rethrown; dispose sets the flag and also disposes the
 * worker.
 */
package unnamed;

public final class SafeRunnable implements Disposable, Runnable {
    public final Runnable task;
    public final TaskWorker worker;
    /**
     * Volatile, so a dispose made on another thread is seen by run.
     */
    public volatile boolean disposed;

    public SafeRunnable(Runnable task, TaskWorker worker) {
        this.task = task;
        this.worker = worker;
    }

    @Override
    public final void dispose() {
        disposed = true;
        worker.dispose();
    }

    @Override
    public final void run() {
        if (disposed) {
            return;
        }

        try {
            task.run();
        } catch (final Throwable ex) {
            ErrorReporter.report(ex);
            worker.dispose();
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
