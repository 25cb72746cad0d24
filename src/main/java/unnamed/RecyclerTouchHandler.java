/*
 * Feeds touches over RecyclerView rows to a GestureDetector and reports a detected tap to the
 * callback. It only observes: onInterceptTouchEvent always returns false, so the RecyclerView
 * keeps handling every touch, and the other two callbacks do nothing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

/** Turns a tap on a RecyclerView row into onItemClick(row view, adapter position). */
public final class RecyclerTouchHandler implements RecyclerView.OnItemTouchListener {
	/**
	 * Holds the click callback; secondary holds the GestureDetector. Both are cast back in
	 * onInterceptTouchEvent.
	 */
	public final Object primary;
	public final Object secondary;
	public final int mode;

	public RecyclerTouchHandler(Context activity, OnItemClickCallback listener) {
		this.mode = 1;
		this.primary = listener;
		// SingleTapListener decides which event sequences count as a tap; onItemClick fires only
		// when the detector's onTouchEvent returns true.
		this.secondary = new GestureDetector(activity, new SingleTapListener());
	}


	private void ignoreFlag(boolean flag) {
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent) {
		switch (this.mode) {
			default:
				View findChildViewUnder = recyclerview.findChildViewUnder(motionevent.getX(), motionevent.getY());
				// Touches over empty space are never passed to the detector.
				if (findChildViewUnder != null) {
					OnItemClickCallback onItemClickCallback = (OnItemClickCallback) this.primary;
					if (((GestureDetector) this.secondary).onTouchEvent(motionevent)) {
						// getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for
						// example for a row being removed; the value is passed on unchecked.
						onItemClickCallback.onItemClick(findChildViewUnder, recyclerview.getChildAdapterPosition(findChildViewUnder));
					}
				}
				return false;
		}
	}

	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		switch (this.mode) {
			default:
				return;
		}
	}

	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		switch (this.mode) {
			default:
				return;
		}
	}
}
