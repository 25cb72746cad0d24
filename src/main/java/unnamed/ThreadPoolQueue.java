/*
 * Queue of pending jobs started under a shared limit that begins at 5.
 */
package unnamed;

import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolQueue {
    public static final AtomicInteger MAX_CONCURRENT = new AtomicInteger(5);
    public HandlerThread workerThread;
    public int activeCount;
    public final ArrayDeque pending = new ArrayDeque();

    /**
     * Starts at most one job per call, taking the oldest, so callers must call again to drain
     * further.
     */
    public final void drainQueue() {
        ArrayDeque arrayDeque = this.pending;
        if (arrayDeque.isEmpty()) {
            return;
        }

        // The test compares activeCount minus the pending size with the limit. For example,
        // activeCount 7 with 3 pending gives 4, which is under 5, so one job is dispatched with
        // code 1 and executed.
        if (this.activeCount - arrayDeque.size() < MAX_CONCURRENT.get()) {
            PendingJob pendingJob = (PendingJob)arrayDeque.removeFirst();
            pendingJob.dispatcher.dispatch(1, pendingJob.payload).execute();
        }
    }
}
