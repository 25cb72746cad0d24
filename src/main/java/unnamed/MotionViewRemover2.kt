/*
 * A touch listener that detaches the host's header and footer spacers from a MotionLayout. With
 * kind 0, it removes each spacer that has a parent. With any other kind, it removes the header
 * only while the header is VISIBLE, and the footer when it has a parent.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * motionView must be a MotionLayout, or each removal cast throws ClassCastException.
 */
class MotionViewRemover2(val host: HostContext, val motionView: View, val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (kind == 0) {
            LogHolder.a.h("onTouch ")
            LogHolder.a.a("MotionLayout ")
            host.headerSpacer?.let {
                if (it.parent != null) {
                    LogHolder.a.h("onTouch ")
                    LogHolder.a.a("removeview")
                    (motionView as MotionLayout).removeView(host.headerSpacer)

                }
            }
            host.footerSpacer?.let {
                if (it.parent != null) {
                    (motionView as MotionLayout).removeView(host.footerSpacer)
                }
            }
        } else {
            host.headerSpacer?.let {
                if (it.visibility == View.VISIBLE) {
                    (motionView as MotionLayout).removeView(host.headerSpacer)
                }
            }
            host.footerSpacer?.let {
                if (it.parent != null) {
                    (motionView as MotionLayout).removeView(host.footerSpacer)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false
    }
}
