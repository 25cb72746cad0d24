/*
 * Click handler whose action is fixed by type at construction and carried out on a
 * PlaylistFragment. Types 2, 3 and 4 read the selection tracker's ids as Ints and pass them to a
 * fragment method in a coroutine on Dispatchers.IO. Type 5 asks MainActivity for a delete
 * confirmation, type 0 scrolls to the playing track, type 1 shows selection, and any other type
 * shows a progress dialog before running performSync.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener2(
    @JvmField val fragment: PlaylistFragment,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                fragment.showSelection()
            }
            4 -> {
                // A null tracker or id list makes this cast throw, instead of giving an empty
                // list.
                val selectedIds = fragment.selectionTracker?.idList
                    ?.map { it.toInt() } as List<Int>

                // launchContext is added to the scope's context, so any element it carries, a
                // dispatcher included, takes precedence over Dispatchers.IO.
                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                    fragment.downloadSelectedTracks(selectedIds)
                }

            }
            2 -> {
                val selectedIds = fragment.selectionTracker?.idList
                    ?.map { it.toInt() } as List<Int>

                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                    fragment.syncSelectedTracks(selectedIds)
                }
            }

            5 -> {
                val builder = AlertDialog.Builder(fragment.n())

                val selectedIds = fragment.selectionTracker?.idList
                    ?.map { it.toInt() } as List<Int>

                // Nothing is asked for an empty selection or a host that is not MainActivity.
                // onTracksDeleted is handed over as a callback for showDeleteConfirmation to
                // invoke.
                if (selectedIds.isNotEmpty()) {
                    (fragment.l() as? MainActivity)?.showDeleteConfirmation(
                        selectedIds,
                        fragment.pendingDeleteId
                    ) {
                        fragment.onTracksDeleted()
                    }
                }



            }
            0 -> {
                // Прокрутить список так, чтобы текущий трек оказался по центру
                val playingId = fragment.playingTrackId
                if (playingId != null) {
                    val tracksAdapter = fragment.tracksAdapter
                    if (tracksAdapter != null && fragment.listView != null && fragment.layoutManager != null) {
                        val currentList = tracksAdapter.t.f
                        // A row matches by fId or by track_deezer_id converted to Int, and the
                        // first match wins. When there is no match the index is -1 and nothing
                        // scrolls.
                        val position = currentList.indexOfFirst { item ->
                            val model = item as FileViewModel
                            model.fId == playingId ||
                                    (model.track_deezer_id != null && model.track_deezer_id!!.toInt() == playingId)
                        }
                        if (position != -1) {
                            val listView = fragment.listView
                            if (listView != null) {
                                val layoutManager = fragment.layoutManager
                                if (layoutManager != null) {
                                    // The height of the view from layoutManager.u(0) is used when
                                    // it is positive.
                                    val firstChildHeight = layoutManager.u(0)?.height
                                    val itemHeight = if (firstChildHeight != null && firstChildHeight > 0) {
                                        firstChildHeight
                                    } else {
                                        // Otherwise the list height is split over min(10, b())
                                        // rows, or over 10 when b() is 0. For example, 1200 over 4
                                        // gives 300, and 1200 over 10 gives 120.
                                        val height = listView.height
                                        var visibleCount = 10
                                        if (fragment.tracksAdapter!!.b() > 0) {
                                            visibleCount = Math.min(10, fragment.tracksAdapter!!.b())
                                        }
                                        height / visibleCount
                                    }
                                    // The offset is half the list height minus half a row. For
                                    // example, 1200 and 100 give 550, which is where a 100-pixel
                                    // row's top sits when the row is centred.
                                    layoutManager.j1(position, listView.height / 2 - itemHeight / 2)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val selectedIds = fragment.selectionTracker?.idList
                    ?.map { it.toInt() } as List<Int>

                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                    fragment.addSelectedTracksToPlaylist(selectedIds)
                }
            }
            else -> {
                // The dialog is shown on the click thread before the sync coroutine starts.
                MainActivity.progressDialogHolder.show(fragment.g0())
                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                    fragment.performSync()
                }

                return

                }
        }
    }
}
