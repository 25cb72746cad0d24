/*
 * On each draw pass of the view tree, posts a new PreDrawTask to the main handler rather than
 * working inside the draw callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRelay implements ViewTreeObserver.OnDrawListener {
    public final RelayHost host;
    public final View targetView;

    @Override
    public final void onDraw() {
        PreDrawTask task = new PreDrawTask(12, this, this, false);
        MainHandlerHolder.get().post(task);
    }

    public PreDrawRelay(RelayHost host, View targetView) {
        this.host = host;
        this.targetView = targetView;
    }
}
