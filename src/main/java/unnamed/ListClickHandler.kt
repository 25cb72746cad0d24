/*
 * Handles clicks on a playlist's track list according to kind, reading what each action needs from
 * the owning fragment. Selection actions turn the tracker's selection into Int ids and hand them
 * to a task launched on the IO dispatcher, and the actions that read the selection or scroll state
 * return early when any of it is null.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import app.beer.model.FileViewModel
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * kind picks the action: 0 scrolls to the playing track, 1 leaves selection mode, 2 to 4 queue,
 * play next or play the selection, 5 offers to delete it, and anything else removes it from the playlist.
 */
class ListClickHandler(val owner: PlayListTracksFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val id = owner.pendingPosition ?: return
                val adapter = owner.trackListAdapter ?: return
                val recyclerView = owner.recyclerView ?: return
                val layoutManager = owner.linearLayoutManager ?: return
                // A row matches when either its fId or its track_deezer_id as an Int equals the
                // pending id.
                val index = adapter.currentList.indexOfFirst {
                    (it as FileViewModel).fId == id || it.track_deezer_id?.toInt() == id
                }
                if (index != -1) {
                    // Uses the first attached child's height; if none is attached or it is 0,
                    // estimates it as the list height over min(10, itemCount), or over 10 when the
                    // list is empty, so 1000 px over 4 items gives 250.
                    val itemHeight = layoutManager.getChildAt(0)?.height?.takeIf { it > 0 }
                        ?: run {
                            val count = adapter.itemCount
                            val visible = if (count > 0) min(10, count) else 10
                            recyclerView.height / visible
                        }
                    // Centers the row: with a 1000 px list and 100 px rows the offset is 500 - 50
                    // = 450.
                    val offset = recyclerView.height / 2 - itemHeight / 2
                    layoutManager.scrollToPositionWithOffset(index, offset)
                }
            }
            1 -> owner.closeSearchView()
            2 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } ?: return
                // Runs on the IO dispatcher with owner.launchContext added to the launch context.
                CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                    QueueSelectionTask(ids).invoke()
                }
            }
            3 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } ?: return
                CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                    PlayNextSelectionTask(ids, owner).invoke()
                }
            }
            4 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } ?: return
                CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                    PlaySelectionTask(ids).invoke()
                }
            }
            5 -> {
                val builder = AlertDialog.Builder(owner.requireContext())
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } ?: return
                // The delete dialog opens only for a non-empty selection from a MainActivity host,
                // and its callback closes the search view afterwards.
                if (ids.isNotEmpty()) {
                    val mainActivity = owner.activity as? MainActivity
                    mainActivity?.showDeleteDialog(ids, owner.playListId) {
                        owner.closeSearchView()
                    }
                }
            }
            else -> {
                // The progress dialog is shown on the click's thread before the removal task
                // starts on IO.
                MainActivity.progressDialogHolder.show(owner.requireContext())
                CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                    RemoveFromPlaylistTask(owner).invoke()
                }
            }
        }
    }
}
