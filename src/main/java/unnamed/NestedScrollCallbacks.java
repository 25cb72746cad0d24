/*
 * Callbacks for a nested scroll: deciding whether to start it, its start and stop, and the scroll
 * deltas before and after the target consumes them, each tagged with an input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    boolean shouldStartNestedScroll(View child, View target, int axes, int type);
}
