/*
 * Runnable with two unrelated jobs chosen by constructor. Kind 0 refreshes rows of an album list
 * on the UI side. Kind 1 runs one sync attempt for a FileSyncer: it enqueues a closing task, then
 * syncs at once if the network is connected, or queues the sync for later. The callback always
 * runs at the end.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * For kind 1 the retry count of the sync; kind 0 reads it as the last list position to
     * refresh.
     */
    public final int attempt;
    public final Object callback;

    /**
     * Kind 0: the Handler is where the AlbumListTask is posted.
     */
    public DeferredTask(AlbumListFragment owner, List list, Handler callback, int attempt) {
        this.kind = 0;
        this.owner = owner;
        this.payload = list;
        this.callback = callback;
        this.attempt = attempt;
    }

    /**
     * Kind 1: the Runnable runs after the attempt whatever its outcome.
     */
    public DeferredTask(FileSyncer owner, SyncRequest payload, int attempt, Runnable callback) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.attempt = attempt;
        this.callback = callback;
    }

    /**
     * Branches on kind; only the constructor sets kind, so the casts below match the stored types.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                AlbumListFragment albumListFragment = (AlbumListFragment) this.owner;
                Intrinsics.checkNotNullParameter(albumListFragment, "this$0");
                Handler handler = (Handler) this.callback;
                if (albumListFragment.adapterNotifier != null) {
                    List list = (List) payload;
                }
                // Posting first puts the AlbumListTask on the handler's queue before the rows are
                // notified in this call.
                handler.post(new AlbumListTask(albumListFragment, 0));
                int i = this.attempt;
                // Notifies three rows ending at attempt: with attempt 5, rows 3, 4 and 5 change;
                // values below 2 include negative positions.
                for (int i2 = i - 2; i2 <= i; i2++) {
                    AdapterNotifier adapterNotifier = albumListFragment.adapterNotifier;
                    if (adapterNotifier != null) {
                        adapterNotifier.notifyItemChanged(i2);
                    }
                }
            }
            default -> {
                SyncRequest request = (SyncRequest) this.payload;
                int i = this.attempt;
                Runnable callback = (Runnable) this.callback;
                FileSyncer fileSyncer = (FileSyncer) this.owner;
                TaskQueue queue = fileSyncer.queue;
                try {
                    ManagedCloseable managedCloseable = fileSyncer.closeable;
                    // The FileSyncer must already hold a closeable, or this throws before any sync
                    // begins.
                    Objects.requireNonNull(managedCloseable);
                    ((TaskQueueImpl) queue).enqueue(new WorkTask(25, managedCloseable));

                    ConnectivityManager conn = (ConnectivityManager)
                            fileSyncer.context.getSystemService("connectivity");
                    NetworkInfo networkInfo = conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Connected: the sync runs on this thread now.
                        fileSyncer.syncNow(request, i);
                    } else {
                        // no connection yet: queue the sync instead of running it now
                        DeferredInvocation deferredInvocation =
                                new DeferredInvocation(fileSyncer, request, i);
                        ((TaskQueueImpl) queue).enqueue(deferredInvocation);
                    }
                } catch (SyncException syncException) {
                    // A failed sync is handed back to the policy with the attempt raised by one.
                    fileSyncer.policy.retry(request, i + 1, false);
                } finally {
                    // Runs after success, deferral or retry, so the caller is always told this
                    // attempt is over.
                    callback.run();
                }
            }
        }

    }
}
