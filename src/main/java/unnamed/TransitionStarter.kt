/*
 * Pre-draw listener that starts a fragment's postponed transition once its view is about to draw.
 * If the fragment has an enter transition, it then attaches an EnterTransitionListener to it.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.transition.Transition

class TransitionStarter(
    private val view: View,
    private val fragment: BaseFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first makes this run only once.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.startPostponedTransition()
        val animationInfo = fragment.animationInfo
        if (animationInfo?.enterTransition != null) {
            (animationInfo?.enterTransition as Transition).addListener(EnterTransitionListener(0, fragment))
        }
        return true
    }
}
