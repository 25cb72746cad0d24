/*
 * Runnable that hides one view of a PlayerFragment, chosen by kind: 0 hides the mask layout, and
 * any other value hides the lyrics-not-found text.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements Runnable {
    public HideViewRunnable(PlayerFragment fragmentHolder, int kind) {
        this.kind = kind;
        this.owner = fragmentHolder;
    }

    // Hides a view of the owner; 8 is View.GONE.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayerFragment fragment = this.owner;
                FrameLayout layout = fragment.maskLayout;
                // A null mask layout is skipped silently.
                if (layout != null) {
                    fragment.setViewVisibility(layout, View.GONE);
                }
                return;
            }
            default: {
                PlayerFragment fragment = this.owner;
                TextView view = fragment.lyricsNotFound;
                // The lyrics view must be set before this runs; otherwise an
                // uninitialized-property exception is thrown.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lyricsNotFound");
                    throw null;
                }
                fragment.setViewVisibility(view, View.GONE);
                return;
            }
        }
    }

    public final int kind;
    public final PlayerFragment owner;
}
