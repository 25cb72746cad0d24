package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Kind 0 (the like animation) toggles the like; the other kinds (the mini player's header) expand the player. */
class ChangeToPlayActivity(private val fragment: PlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) fragment.toggleLikeState()
        else fragment.bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
