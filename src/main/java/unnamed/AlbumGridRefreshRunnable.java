package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * After a new album list is shown: posts a layout refresh of the grid and rebinds the rows up to
 * the given position. (The upload retry that shared this class, the first commit's RetryRunnable, now stands in UploadRetryRunnable.)
 */
public final class AlbumGridRefreshRunnable implements Runnable {
    public final int kind;
    public final Object $visiblePositions;
    public final Object $visibleRange;
    public final int $firstVisiblePosition2;
    public final Object this$0;

    public AlbumGridRefreshRunnable(AlbumGridFragment albumGridFragment, List list, Handler handler, int firstVisiblePosition) {
        this.kind = 0;
        this.this$0 = albumGridFragment;
        this.$visiblePositions = list;
        this.$visibleRange = handler;
        this.$firstVisiblePosition2 = firstVisiblePosition;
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
                    List visiblePositions = (List) this.$visiblePositions;
                }
                // Posted whether or not the adapter is set.
                mainHandler.post(new RecyclerLayoutRunnable(this$0, i));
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
        }
    }
}
