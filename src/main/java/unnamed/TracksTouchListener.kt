package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * PlayListTracksFragment's touches. Kind 0: the page consumes every touch, so none reaches the
 * views underneath it. Kind 1: lifting a finger on the list drops the search focus; the list
 * still scrolls.
 */
class TracksTouchListener(private val fragment: PlayListTracksFragment, private val view: View, private val kind: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 0) return true
        if (event.action == MotionEvent.ACTION_UP) fragment.playListSearch?.clearFocus()
        return false
    }
}
