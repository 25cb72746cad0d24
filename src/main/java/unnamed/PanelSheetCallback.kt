package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps the player's MotionLayout in step with its bottom sheet: the progress follows the slide,
 * collapsed (4) maps to 0 and expanded (3) to 1; the mini player's buttons work only when expanded.
 */
class PanelSheetCallback(private val kind: Int, private val fragment: PlayerFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val expanded = newState == BottomSheetBehavior.STATE_EXPANDED
        // MainActivity.onBackPressed collapses the player while playerState is 1.
        fragment.sharedViewModel.playerState = if (expanded) 1 else 0
        if (expanded) fragment.spinnerContainer?.progress = 1.0f
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) fragment.spinnerContainer?.progress = 0.0f
        fragment.smallNextButton.isClickable = expanded
        fragment.smallPreviousButton.isClickable = expanded
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset >= 0f) fragment.spinnerContainer?.progress = slideOffset
    }
}
