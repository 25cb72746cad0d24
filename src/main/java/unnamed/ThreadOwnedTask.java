/*
 * Wraps a Task as a Runnable whose run does nothing. The static setOwner records a thread in the
 * exclusive-owner slot inherited from AbstractOwnableSynchronizer, and toString defers to the
 * task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final Task task;

    public ThreadOwnedTask(Task task) {
        this.task = task;
    }

    public static void setOwner(ThreadOwnedTask serializedTask, Thread t) {
        serializedTask.setExclusiveOwnerThread(t);
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }

    @Override
    public final void run() {
    }
}
