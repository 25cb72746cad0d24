/*
 * Runnable bound to an AlbumListFragment that calls U() on the fragment's recyclerView field when
 * it is set. Both kind values run identical steps, so kind does not change the behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerLayoutRunnable implements Runnable {
    public final AlbumGridFragment host;
    public final int kind;

    public RecyclerLayoutRunnable(AlbumGridFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlbumGridFragment albumListFragment = this.host;
                Intrinsics.checkNotNullParameter(albumListFragment, "this$0");
                RecyclerView recyclerView = albumListFragment.recyclerView;
                // When the recyclerView field is null, the run does nothing instead of throwing.
                if (recyclerView != null) {
                    recyclerView.invalidateItemDecorations();
                }
                return;
            default:
                AlbumGridFragment albumListFragment2 = this.host;
                Intrinsics.checkNotNullParameter(albumListFragment2, "this$0");
                RecyclerView recyclerView2 = albumListFragment2.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.invalidateItemDecorations();
                }
        }
    }
}
