/*
 * Watches a ListPopup's list; when a touch scroll begins, it drops any queued run of the owner's
 * show runnable and runs it immediately.
 */
package unnamed;

import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
	public final ListPopup owner;

	public PopupScrollListener(final ListPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int i, int j, int k) {}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int i) {
		// On touch scroll, resize the popup unless its input method is not needed.
		if (i == 1) {
			// Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
			if (this.owner.popupWindow.getInputMethodMode() == 2 || this.owner.popupWindow.getContentView() == null) {
				return;
			}

			// Removing the queued callback first keeps it from running again after this direct
			// call.
			this.owner.handler.removeCallbacks(this.owner.showRunnable);
			this.owner.showRunnable.run();
		}
	}
}
