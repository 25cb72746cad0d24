package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Reports single taps, so RecyclerTouchHandler takes a tap on a row as its click. */
public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
}
