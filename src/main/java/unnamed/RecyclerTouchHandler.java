package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;

public final class RecyclerTouchHandler implements OnItemTouchListener {
	public final Object primary;
	public final Object secondary;
	public final int mode;

	public RecyclerTouchHandler(MainActivity activity, OnItemClickCallback listener) {
		this.mode = 1;
		this.primary = listener;
		this.secondary = new GestureDetector(activity, new GestureCallback());
	}

	public RecyclerTouchHandler(ItemLookup lookup, ActivityCompanion companion, DelegateTouchListener delegate) {
		this.mode = 0;
		ItemLookup.require(lookup != null);
		ItemLookup.require(companion != null);

		this.primary = lookup;
		if (delegate != null) {
			this.secondary = delegate;
		} else {
			this.secondary = new StubTouchListener();
		}
	}


	private void ignoreFlag(boolean flag) {
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent) {
		switch (this.mode) {
			case 0:
				if (CursorColumns.matches(motionevent, 1)) {
					motionevent.getX();
					motionevent.getY();
					if (motionevent.getActionMasked() == 0) {
						ItemLookup lookup = (ItemLookup) this.primary;
						ItemDetails itemDetails = lookup.getItemDetails(motionevent);
						int itemPosition = -1;
						if (itemDetails != null) {
							itemPosition = itemDetails.getPosition();
						}
						boolean selectionStarted = (itemPosition != -1);
						if (selectionStarted) {
							lookup.getItemDetails(motionevent);
						}
					}
				}
				return ((OnItemTouchListener) this.secondary).onInterceptTouchEvent(recyclerview, motionevent);
			default:
				View findChildViewUnder = recyclerview.findChildViewUnder(motionevent.getX(), motionevent.getY());
				if (findChildViewUnder != null) {
					OnItemClickCallback onItemClickCallback = (OnItemClickCallback) this.primary;
					if (((GestureDetector) this.secondary).onTouchEvent(motionevent)) {
						onItemClickCallback.onItemClick(findChildViewUnder, RecyclerView.O(findChildViewUnder));
					}
				}
				return false;
		}
	}

	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		switch (this.mode) {
			case 0:
				((OnItemTouchListener) this.secondary).onTouchEvent(recyclerView, motionEvent);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean z) {
		switch (this.mode) {
			case 0:
				((OnItemTouchListener) this.secondary).onRequestDisallowInterceptTouchEvent(z);
				return;
			default:
				return;
		}
	}
}
