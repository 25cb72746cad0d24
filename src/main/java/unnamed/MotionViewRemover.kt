/*
 * A Runnable that detaches one spacer view from the owner's motionLayout when run; any mode other
 * than 0 or 1 does nothing.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout

// mode 0 removes headerSpacer, mode 1 removes footerSpacer, if still attached
class MotionViewRemover(val owner: HostContext, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The parent check skips a spacer that is null or already detached, so running
                // this again has no further effect.
                if (owner.headerSpacer?.parent != null) {
                    (owner.motionLayout as MotionLayout).removeView(owner.headerSpacer)
                }
            }

            1 -> {
                if (owner.footerSpacer?.parent != null) {
                    (owner.motionLayout as MotionLayout).removeView(owner.footerSpacer)
                }
            }
        }
    }
}
