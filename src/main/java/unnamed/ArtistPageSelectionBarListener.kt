package unnamed

import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The selection bar of AlbumArtistFragment2, the older artist page (SelectionBarObserver kind 1): 1 leaves selection
 * mode, 2 offers to delete the selected tracks, 3 edits their tags, 4 queues them, 5 plays them
 * next and any other value plays them.
 */
class ArtistPageSelectionBarListener(private val fragment: AlbumArtistFragment2, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            fragment.onBackPressed()
            return
        }
        val ids = fragment.selectionTracker?.selection?.map { it.toInt() }
        if (ids.isNullOrEmpty()) return
        val activity = fragment.activity as MainActivity
        if (type == 2) {
            activity.showDeleteDialog(ids, null) { fragment.onBackPressed() }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            when (type) {
                3 -> TagEditSelectionTask(ids, activity)()
                4 -> QueueSelectionTask(ids)()
                5 -> PlayNextSelectionTask(ids)()
                else -> PlaySelectionTask(ids)()
            }
        }
    }
}
