package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two unrelated tasks chosen by kind; the fields hold different objects depending on which
 * constructor was used.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Object $visiblePositions;
    public final Object $visibleRange;
    public final int $firstVisiblePosition2;
    public final Object this$0;

    public RetryRunnable(AlbumGridFragment albumGridFragment, List list, Handler handler, int i) {
        this.kind = 0;
        this.this$0 = albumGridFragment;
        this.$visiblePositions = (List) list;
        this.$visibleRange = handler;
        this.$firstVisiblePosition2 = i;
    }

    public RetryRunnable(NetworkRetrier retrier, DataSource media, int attemptNumber, Runnable onComplete) {
        this.kind = 1;
        this.this$0 = retrier;
        this.$visiblePositions = media;
        this.$firstVisiblePosition2 = attemptNumber;
        this.$visibleRange = onComplete;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlbumGridFragment this$0 = (AlbumGridFragment) this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Handler mainHandler = (Handler) this.$visibleRange;
                int i = 0;
                if (this$0.albumAdapter != null) {
                    List visiblePositions = (List) (List) this.$visiblePositions;
                }
                // Posted whether or not the adapter is set.
                mainHandler.post(new AlbumUpdateRunnable(this$0, i));
                // Refresh the two items before the given position and the position itself
                int lastPosition = this.$firstVisiblePosition2;
                // Notifies the given position and the two before it; for example, position 10
                // notifies 8, 9 and 10.
                int position = lastPosition - 2;
                if (position <= lastPosition) {
                    while (true) {
                        // The adapter is re-read on each pass, so items are skipped while it is
                        // null.
                        RecyclerView.Adapter adapter = this$0.albumAdapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                        if (position == lastPosition) {
                            return;
                        } else {
                            position++;
                        }
                    }
                }
                break;
            default:
                NetworkRetrier retrier = (NetworkRetrier) this.this$0;
                DataSource media = (DataSource) this.$visiblePositions;
                int attemptNumber = this.$firstVisiblePosition2;
                Runnable onComplete = (Runnable) this.$visibleRange;
                TaskExecutor taskExecutor = retrier.executor;
                try {
                    ((SerialTaskQueue) taskExecutor).enqueue(new ActionDispatcher(26, retrier.target));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) retrier.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // With no active connection the attempt is queued as a task with the same
                    // attempt number; otherwise it runs now.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        RetryTask task = new RetryTask(retrier, media, attemptNumber);
                        ((SerialTaskQueue) taskExecutor).enqueue(task);
                    } else {
                        retrier.attempt(media, attemptNumber);
                    }
                    return;
                } catch (SchedulingException e) {
                    RetryPolicy retryPolicy = retrier.retryPolicy;
                    // If scheduling fails, a retry is scheduled with the next attempt number.
                    retryPolicy.scheduleRetry(media, attemptNumber + 1, false);
                    return;
                } finally {
                    // onComplete runs on every path, including when an exception is thrown.
                    onComplete.run();
                }
        }
    }
}
