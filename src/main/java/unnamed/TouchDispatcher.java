/*
 * Handles item touches for a RecyclerView in one of two modes picked by the constructor. Kind 0
 * forwards callbacks to a delegate listener. Kind 1 turns taps seen by a GestureDetector into item
 * clicks on a callback. The kind decides how the untyped target and delegate fields are cast, so
 * each method switches on it first.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDispatcher implements ItemTouchHandler {
    public final int kind;
    public final Object target;
    public final Object delegate;

    /**
     * Kind 0 passes cursorColumns and selector to ViewFinder.checkArgument but stores only
     * cursorColumns. A null delegate is replaced by a no-op listener, so forwarding never hits
     * null.
     */
    public TouchDispatcher(CursorColumns cursorColumns, ItemSelector selector, DelegateTouchListener delegate) {
        this.kind = 0;
        ViewFinder.checkArgument(cursorColumns != null);
        ViewFinder.checkArgument(selector != null);
        this.target = cursorColumns;
        if (delegate != null) {
            this.delegate = delegate;
        } else {
            this.delegate = new NoOpItemTouchListener();
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        switch (this.kind) {
            case 0:
                ((ItemTouchHandler) this.delegate).onRequestDisallowInterceptTouchEvent(disallow);
                break;
            default:
                break;
        }
    }

    private final void ignoreFlag(boolean ignore) {
    }

    public TouchDispatcher(MainActivity activity, ItemClickListener callback) {
        this.kind = 1;
        this.target = callback;
        // Taps are detected through TapGestureListener, and the detector's onTouchEvent result
        // decides whether a click fires.
        this.delegate = new GestureDetector(activity, new TapGestureListener());
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(rv, "rv");
                Intrinsics.checkNotNullParameter(e, "e");
                // Only a touch over a child view can produce a click, which receives the child and
                // the position from RecyclerView.O. Returning false means the event is never
                // intercepted, so the RecyclerView keeps handling it itself.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    ItemClickListener target = (ItemClickListener) this.target;
                    if (((GestureDetector) this.delegate).onTouchEvent(e)) {
                        target.onItemClick(child, RecyclerView.O(child));
                    }
                }
                return false;
            default:
                // For kind 0 the event is always forwarded to the delegate, and the delegate's
                // result is returned.
                if (MotionEventHelper.hasButton(e, 1)) {
                    int actionMasked = e.getActionMasked();
                    CursorColumns cursorColumns = (CursorColumns) this.target;
                    if (actionMasked == 2 && cursorColumns.isOverItem(e)) {
                        cursorColumns.getItemDetails(e).getClass();
                    }
                }
                return ((ItemTouchHandler) this.delegate).onInterceptTouchEvent(rv, e);
        }
    }

    @Override
    public final void onTouchEvent2(RecyclerView rv, MotionEvent e) {
        switch (this.kind) {
            case 0:
                ((ItemTouchHandler) this.delegate).onTouchEvent2(rv, e);
                break;
            default:
                Intrinsics.checkNotNullParameter(rv, "rv");
                Intrinsics.checkNotNullParameter(e, "e");
                break;
        }
    }
}
