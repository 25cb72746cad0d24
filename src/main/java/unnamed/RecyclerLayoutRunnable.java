/*
 * Runnable bound to an AlbumListFragment that calls U() on the fragment's recyclerView field when
 * it is set. Both kind values run identical steps, so kind does not change the behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerLayoutRunnable implements Runnable {
    public final AlbumListFragment host;
    public final int kind;

    public RecyclerLayoutRunnable(AlbumListFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlbumListFragment albumListFragment = this.host;
                Intrinsics.checkNotNullParameter(albumListFragment, "this$0");
                RecyclerView recyclerView = albumListFragment.recyclerView;
                // When the recyclerView field is null, the run does nothing instead of throwing.
                if (recyclerView != null) {
                    recyclerView.U();
                }
                return;
            default:
                AlbumListFragment albumListFragment2 = this.host;
                Intrinsics.checkNotNullParameter(albumListFragment2, "this$0");
                RecyclerView recyclerView2 = albumListFragment2.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.U();
                }
        }
    }
}
