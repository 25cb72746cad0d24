/*
 * Touch listener that detaches the tracks fragment's placeholder and overlay views from a
 * CoordinatorLayout container, with caseIndex choosing how the placeholder is judged present. It
 * returns false, so the touch is never consumed and still reaches the view's normal handling.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class OverlayTouchListener(
    val owner: PlayListTracksFragment,
    val container: View,
    val caseIndex: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (caseIndex) {
            0 -> {
                // Case 0 removes the placeholder only when it has a parent, and logs the removal.
                if (owner.placeholderView?.parent != null) {
                    val logger = AppLog.logger
                    logger.tag("onTouch ")
                    logger.log("removeview")
                    (container as CoordinatorLayout).removeView(owner.placeholderView)
                }
                // In both cases the overlay is removed whenever it is attached, regardless of the
                // placeholder step.
                val hasAttachedView = owner.overlayView?.parent != null
                if (hasAttachedView) {
                    (container as CoordinatorLayout).removeView(owner.overlayView)
                }
            }
            else -> {
                val placeholder = owner.placeholderView
                // Other cases test visibility instead of a parent.
                if (placeholder != null && placeholder.visibility == View.VISIBLE) {
                    (container as CoordinatorLayout).removeView(owner.placeholderView)
                }
                val hasAttachedView = owner.overlayView?.parent != null
                if (hasAttachedView) {
                    (container as CoordinatorLayout).removeView(owner.overlayView)
                }
            }
        }
        return false
    }
}
