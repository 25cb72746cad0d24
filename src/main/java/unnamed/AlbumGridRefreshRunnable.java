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
    public final Object albums;
    public final Object handler;
    public final int previousSize;
    public final Object fragment;

    public AlbumGridRefreshRunnable(AlbumGridFragment albumGridFragment, List list, Handler handler, int previousSize) {
        this.kind = 0;
        this.fragment = albumGridFragment;
        this.albums = list;
        this.handler = handler;
        this.previousSize = previousSize;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlbumGridFragment fragment = (AlbumGridFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Handler mainHandler = (Handler) this.handler;
                int i = 0;
                if (fragment.albumAdapter != null) {
                    List albums = (List) this.albums;
                }
                // Posted whether or not the adapter is set.
                mainHandler.post(new RecyclerLayoutRunnable(fragment, i));
                // Refresh the two items before the given position and the position itself
                int lastPosition = this.previousSize;
                // Notifies the given position and the two before it; for example, position 10
                // notifies 8, 9 and 10.
                int position = lastPosition - 2;
                if (position <= lastPosition) {
                    while (true) {
                        // The adapter is re-read on each pass, so items are skipped while it is
                        // null.
                        RecyclerView.Adapter adapter = fragment.albumAdapter;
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
