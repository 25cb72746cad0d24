package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements Runnable {
    /**
     * Kind 0 hides maskLayout; any other kind hides lyricsNotFound.
     */
    public HideViewRunnable(PlayerFragment fragmentHolder, int kind) {
        this.kind = kind;
        this.owner = fragmentHolder;
    }

    // Hides a view of the owner; 8 is View.GONE.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayerFragment holder = this.owner;
                FrameLayout layout = holder.maskLayout;
                // An unset mask layout is skipped silently.
                if (layout != null) {
                    holder.setViewVisibility(layout, View.GONE);
                }
                return;
            }
            default: {
                PlayerFragment holder = this.owner;
                TextView view = holder.lyricsNotFound;
                // An unset lyricsNotFound is not skipped: it fails with an uninitialized-property
                // exception.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lyricsNotFound");
                    throw null;
                }
                holder.setViewVisibility(view, View.GONE);
                return;
            }
        }
    }

    public final int kind;
    public final PlayerFragment owner;
}
