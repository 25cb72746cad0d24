package unnamed

import android.view.MotionEvent
import android.view.View

/** Dims a control while it is pressed; the touch is not consumed, so its click listener still runs. */
class TouchFeedbackListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
        }
        return false
    }
}
