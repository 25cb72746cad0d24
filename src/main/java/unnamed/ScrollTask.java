/*
 * One runnable serving several file-browser UI jobs, chosen by the action code. Action 0 runs
 * after the file list is submitted: it animates the list change, adds a pre-draw callback,
 * restores a saved scroll state when one is pending and hides the progress bar. Action 1 scrolls
 * the scroller to its left end, 2 and 3 scroll the address scroller to its right end, and 4 and
 * every other code scroll the scroller to its right end. Each branch does nothing when the view it
 * needs is null.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView;

public final class ScrollTask implements Runnable {
    public final int action;
    public final FileBrowserFragment fragment;

    public ScrollTask(FileBrowserFragment fileBrowserFragment, int action) {
        this.action = action;
        this.fragment = fileBrowserFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileBrowserFragment fileBrowserFragment = this.fragment;
        switch (this.action) {
            case 0:
                ArrayList arrayList = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                // Transition with mode 1 and a 300 ms duration, applied to the recycler view's
                // next change.
                Transition transition = new ModeTransition(1);
                transition.duration = 300L;
                FixOnItemTouchListenerRecyclerView fixOnItemTouchListenerRecyclerView = fileBrowserFragment.recyclerView;
                if (fixOnItemTouchListenerRecyclerView != null) {
                    TransitionHelper.beginDelayedTransition(fixOnItemTouchListenerRecyclerView, transition);
                }
                // The recycler view is read again for each use, and every use is skipped when it
                // is null.
                FixOnItemTouchListenerRecyclerView fixOnItemTouchListenerRecyclerView2 = fileBrowserFragment.recyclerView;
                if (fixOnItemTouchListenerRecyclerView2 != null) {
                    ViewTreeObserver viewTreeObserver = fixOnItemTouchListenerRecyclerView2.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // Pre-draw callback with code 1, bound to this fragment.
                        viewTreeObserver.addOnPreDrawListener(new PreDrawCallback(1, fileBrowserFragment));
                    }
                }
                LogHolder.logger.setTag("FileBrowserChild");
                LogHolder.logger.log("Adapter list submitted and updated.");
                if (fileBrowserFragment.getBrowserModel().pendingRestore) {
                    if (!fileBrowserFragment.getBrowserModel().scrollStates.isEmpty()) {
                        // Takes one saved state off the stack of scroll states.
                        Parcelable parcelable = (Parcelable) fileBrowserFragment.getBrowserModel().scrollStates.pop();
                        FixOnItemTouchListenerRecyclerView fixOnItemTouchListenerRecyclerView3 = fileBrowserFragment.recyclerView;
                        if (fixOnItemTouchListenerRecyclerView3 != null) {
                            // Posting runs the restore, task code 22, on a later pass of the
                            // recycler view's queue, not inside this one.
                            fixOnItemTouchListenerRecyclerView3.post(new MultiTaskRunnable(fileBrowserFragment, 22, parcelable));
                        }
                    } else {
                        Logger2 logger2 = LogHolder.logger;
                        logger2.setTag("FileBrowserChild");
                        logger2.log("No scroll state to restore.");
                    }
                    // Cleared whether or not a state was found, so each pending request restores
                    // at most once.
                    fileBrowserFragment.getBrowserModel().pendingRestore = false;
                }
                View view = fileBrowserFragment.progressBar;
                if (view != null) {
                    // 8 is View.GONE, which also frees the layout space.
                    view.setVisibility(8);
                    return;
                }
                return;
            case 1:
                ArrayList arrayList2 = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                HorizontalScrollView horizontalScrollView = fileBrowserFragment.scroller;
                if (horizontalScrollView != null) {
                    // 17 is View.FOCUS_LEFT, scrolling to the start.
                    horizontalScrollView.fullScroll(17);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList3 = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                HorizontalScrollView horizontalScrollView2 = fileBrowserFragment.addressScroller;
                if (horizontalScrollView2 != null) {
                    // 66 is View.FOCUS_RIGHT, scrolling to the end.
                    horizontalScrollView2.fullScroll(66);
                    return;
                }
                return;
            case 3:
                ArrayList arrayList4 = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                HorizontalScrollView horizontalScrollView3 = fileBrowserFragment.addressScroller;
                if (horizontalScrollView3 != null) {
                    horizontalScrollView3.fullScroll(66);
                    return;
                }
                return;
            case 4:
                ArrayList arrayList5 = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                HorizontalScrollView horizontalScrollView4 = fileBrowserFragment.scroller;
                if (horizontalScrollView4 != null) {
                    horizontalScrollView4.fullScroll(66);
                    return;
                }
                return;
            // Any code other than 0 to 4 acts like 4.
            default:
                ArrayList arrayList6 = FileBrowserFragment.fileList;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                HorizontalScrollView horizontalScrollView5 = fileBrowserFragment.scroller;
                if (horizontalScrollView5 != null) {
                    horizontalScrollView5.fullScroll(66);
                    return;
                }
                return;
        }
    }
}
