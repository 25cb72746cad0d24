/*
 * Draw listener that, on every draw pass of the view tree, posts a new TaskRunnable built with
 * kind 15 and this instance to the main-thread handler, instead of doing work inside onDraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRegistrar implements ViewTreeObserver.OnDrawListener {
    public final DrawCallbackHost owner;
    public final View view;

    public DrawListenerRegistrar(DrawCallbackHost owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        TaskRunnable task = new TaskRunnable(15, this, this, false);
        MainThreadHandler.get().post(task);
    }
}
