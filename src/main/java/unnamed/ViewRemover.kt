/*
 * Runnable that removes a PlayListTracksFragment's header view when which is 0, or its footer view
 * for any other value, from the fragment's coordinatorLayout.
 */
package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class ViewRemover(
    val playListTracksFragment: PlayListTracksFragment,
    val which: Int
) : Runnable {

    override fun run() {
        when (which) {
            0 -> {
                // Acts only while the chosen view still has a parent, so running it again after
                // removal does nothing.
                if (playListTracksFragment.headerView?.parent != null) {
                    val typedArrayHelper: View? = playListTracksFragment.coordinatorLayout
                    (typedArrayHelper as CoordinatorLayout).removeView(playListTracksFragment.headerView)
                }
            }

            else -> {
                if (playListTracksFragment.footerView?.parent != null) {
                    val typedArrayHelper2: View? = playListTracksFragment.coordinatorLayout
                    (typedArrayHelper2 as CoordinatorLayout).removeView(playListTracksFragment.footerView)
                }
            }
        }
    }
}
