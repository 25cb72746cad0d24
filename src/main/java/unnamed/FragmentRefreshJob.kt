/*
 * When the holder has a value, leaves selection mode, re-enables the pager and hides the selection
 * view. A non-empty value is enqueued on the player service as file view models; an empty one
 * shows a toast.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel

class FragmentRefreshJob(private val state: ColorHolder, private val fragment: GenresFragment, private val viewpager: MainViewpager?) {
    fun run() {
        if (state.value != null) {
            fragment.inSelectionMode = false
            fragment.albumSelection?.clearSelection()
            viewpager?.enableViewPager()
            (fragment.activity as MainActivity).hideSelectionView(null)

            if ((state.value as Collection<*>).isNotEmpty()) {
                val fileViewModels = (state.value as ArrayList<FileViewModel>)
                // If no player service exists, the tracks are not enqueued and no message is
                // shown.
                MyApplication.playerService?.enqueueAll(fileViewModels)

                if (fragment.albumSelection?.isSelecting() == true) {
                    fragment.albumSelection?.clearSelection()
                    (fragment.activity as MainActivity).hideSelectionView(Action(fragment, 3))
                }
            } else {
                Toast.makeText(fragment.requireContext(), "No tracks to play", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
