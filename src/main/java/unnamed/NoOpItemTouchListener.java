/*
 * Implements LH0 with empty behaviour: a always returns false, so no touch event is claimed, and c
 * and e ignore their arguments.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpItemTouchListener implements LH0 {
    @Override
    public final boolean a(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public final void c(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public final void e(boolean disallowIntercept) {
    }
}
