/*
 * Makes one upload attempt through a NetworkRetrier. It first queues an ActionDispatcher for the
 * retrier's target. It then attempts at once when the active network reports connected, and
 * otherwise queues a RetryTask for the same media and attempt number. A SchedulingException
 * becomes a request to the retry policy for the next attempt, and onComplete runs however the try
 * block ends.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The second class that had been merged into RetryRunnable: a copy of the transport library's upload
 * retry, which nothing in the app creates. It stays out of the build.
 */
public final class UploadRetryRunnable implements Runnable {
    public final int kind;
    public final Object $visiblePositions;
    public final Object $visibleRange;
    public final int $firstVisiblePosition2;
    public final Object this$0;

    /**
     * kind is fixed at 1, and the four arguments go into the generic Object fields that run casts
     * back to their types.
     */
    public UploadRetryRunnable(NetworkRetrier retrier, DataSource media, int attemptNumber, Runnable onComplete) {
        this.kind = 1;
        this.this$0 = retrier;
        this.$visiblePositions = media;
        this.$firstVisiblePosition2 = attemptNumber;
        this.$visibleRange = onComplete;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                NetworkRetrier retrier = (NetworkRetrier) this.this$0;
                DataSource media = (DataSource) this.$visiblePositions;
                int attemptNumber = this.$firstVisiblePosition2;
                Runnable onComplete = (Runnable) this.$visibleRange;
                TaskExecutor taskExecutor = retrier.executor;
                try {
                    ((SerialTaskQueue) taskExecutor).enqueue(new ActionDispatcher(26, retrier.target));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) retrier.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        RetryTask task = new RetryTask(retrier, media, attemptNumber);
                        ((SerialTaskQueue) taskExecutor).enqueue(task);
                    } else {
                        retrier.attempt(media, attemptNumber);
                    }
                    return;
                } catch (SchedulingException e) {
                    RetryPolicy retryPolicy = retrier.retryPolicy;
                    // The next attempt number is one higher: a failure on attempt 2 schedules
                    // attempt 3.
                    retryPolicy.scheduleRetry(media, attemptNumber + 1, false);
                    return;
                } finally {
                    // finally runs after either return and on any other exit, so onComplete fires
                    // once per call to run.
                    onComplete.run();
                }
        }
    }
}
