package unnamed

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The player's lyrics transition listener (kind 2, the only one created): when the transition to
 * the lyrics ends, the mask over the player shows; closing the lyrics hides it again.
 */
class PlayerTransitionListener(val kind: Int, val fragment: PlayerFragment) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (fragment.lyricsShown) fragment.maskLayout?.visibility = View.VISIBLE
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
