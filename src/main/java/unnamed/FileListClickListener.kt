/*
 * Handles clicks on a playlist track screen, with the constructor's integer choosing the
 * behaviour. Actions 3 to 5 turn the selection keys into ints and run play, queue or
 * add-to-playlist on an IO coroutine that uses f.defaults as context. Action 6 asks for delete
 * confirmation, 0 scrolls a pending track into the centre, 1 hides the playlist header views, 2
 * closes search, and any other value shows the sync indicator and starts a sync.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * action is fixed for the listener's lifetime, so each button gets its own instance.
 */
class FileListClickListener(private val f: PlayListTracksFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (action) {
            3 -> {
                val list = f.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(f.defaults) { f.playSelectedTracks(list) }
            }
            4 -> {
                val list = f.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(f.defaults) { f.queueSelectedTracks(list) }
            }
            5 -> {
                val list = f.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(f.defaults) { f.addSelectedTracksToPlaylist(list) }
            }
            6 -> {
                val list: List<Int>? = f.selectionTracker?.selection?.map { it.toInt() }
                // The confirmation dialog opens only when at least one track is selected.
                if (!list.isNullOrEmpty()) {
                    (f.l() as? MainActivity)?.showDeleteConfirmation(list, f.playlistId, DeferredProvider(f, 5))
                }
            }
            0 -> {
                // If any of these is missing, the click does nothing.
                val i = f.pendingPosition ?: return
                val quickListAdapter = f.adapter ?: return
                val recyclerView = f.recyclerView ?: return
                val linearLayoutManager = f.layoutManager ?: return
                var indexOfFirst = -1
                val itemList = quickListAdapter.currentList
                val iterator = itemList.iterator()
                var i2 = 0
                // Linear scan for the first row whose fId or track_deezer_id, converted to Int,
                // equals the pending value; within a row fId is checked first, and i2 ends as that
                // row's index.
                while (true) {
                    if (iterator.hasNext()) {
                        val fileViewModel = iterator.next() 
                        if (fileViewModel.fId == i) {
                            indexOfFirst = i2
                            break
                        }
                        val track_deezer_id = fileViewModel.track_deezer_id        
                        if (track_deezer_id != null && track_deezer_id.toInt() == i) {
                            indexOfFirst = i2
                            break
                        }
                        i2++
                    } else {
                        break
                    }
                }
                if (indexOfFirst != -1) {
                    val firstVisibleItemView = linearLayoutManager.u(0)
                    var itemHeight = firstVisibleItemView?.height
                    // Fallback height: the list height divided by min(10, itemCount), or by 10
                    // when the list is empty; a height of 1000 with 4 items gives 250, and with 25
                    // items gives 100.
                    if (itemHeight == null || itemHeight <= 0) {
                        val height = recyclerView.height
                        val itemCount = quickListAdapter.itemCount
                        itemHeight = height / (if (itemCount > 0) minOf(10, itemCount) else 10)
                    }
                    // The offset centres the row: a 1000 px list with 100 px rows gives 450.
                    linearLayoutManager.scrollToPositionWithOffset(indexOfFirst, (recyclerView.height / 2) - (itemHeight / 2))
                }
            }
            1 -> {
                // INVISIBLE keeps the views' layout space, so the rows below do not shift.
                f.playlistInfoView?.visibility = android.view.View.INVISIBLE
                f.playlistNameView?.visibility = android.view.View.INVISIBLE
            }
            2 -> f.closeSearch()
            else -> {
                // The indicator is shown on the click thread before the sync coroutine starts.
                MainActivity.syncIndicator.show(f.g0())
                CoroutineScope(Dispatchers.IO).launch(f.defaults) { f.playlistSync() }
            }
        }
    }
}
