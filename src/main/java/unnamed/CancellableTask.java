/*
 * Runs a wrapped Runnable on the calling thread as a Callable and records that thread in runner
 * while it runs.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CancellableTask extends TaskBase implements Callable {
    @Override
    public final Object call() {
        FutureTask finished = TaskBase.FINISHED;
        this.runner = Thread.currentThread();

        try {
            this.runnable.run();
        } finally {
            // Runs in finally, so the task is marked with FINISHED and runner is cleared even when
            // run throws. The exception still reaches the caller.
            this.lazySet(finished);
            this.runner = null;
        }

        return null;
    }

    public CancellableTask(Runnable runnable) {
        super(runnable);
    }
}
