/*
 * Wraps a Runnable so that its scheduler worker is disposed once the task finishes. run records
 * the current thread and runs the task. Even if the task throws, run then disposes and clears the
 * recorded thread.
 */
package unnamed;

public final class ScheduledTask implements BindResult, Runnable {

    public Thread runner;
    public final Runnable task;
    public final AbstractScheduler worker;

    public ScheduledTask(Runnable task, AbstractScheduler worker) {
        this.task = task;
        this.worker = worker;
    }

    @Override // unnamed.BindResult
    public final void dispose() {
        AbstractScheduler worker = this.worker;
        // When dispose is called from inside the running task and the worker is an ExecutorWorker,
        // it marks the worker disposed only once and shuts its executor down, instead of calling
        // the worker's own dispose.
        if(this.runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
            ExecutorWorker executorWorker = (ExecutorWorker)worker;
            if(!executorWorker.disposed) {
                executorWorker.disposed = true;
                executorWorker.executor.shutdown();
            }
            return;
        }
        worker.dispose();
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        }
        finally {
            this.dispose();
            this.runner = null;
        }
    }
}
