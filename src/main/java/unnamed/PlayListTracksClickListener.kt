/*
 * Reacts to a button click by acting on the owning playlist fragment, with the action chosen once,
 * when the listener is built. It can centre the pending track, hide two text views, close search,
 * or hand the selected track ids to queue, play-next, chunked-load, delete or remove work.
 * Selection ids are read on the click thread before any coroutine starts. Background work runs in
 * a new IO-dispatched CoroutineScope launched with the fragment's launchContext, whose elements
 * take precedence over that scope's own.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches on actionId; any value outside 0 to 6 falls through to the else branch and takes the
 * selection out of the playlist.
 */
class PlayListTracksClickListener(
    val owner: PlayListTracksFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Scrolls the list so that the current track ends up in the vertical centre.
                val id = owner.pendingPosition ?: return
                val adapter = owner.trackListAdapter ?: return
                val rv = owner.recyclerView ?: return
                val lm = owner.linearLayoutManager ?: return
                // A row matches when its fId equals the id, or when its track_deezer_id, converted
                // to Int, does; with no match indexOfFirst gives -1 and nothing scrolls.
                val position = adapter.currentList.indexOfFirst { (it as FileViewModel).fId == id || it.track_deezer_id?.toInt() == id }
                if (position != -1) {
                    val firstChild = lm.findViewByPosition(0)
                    // The laid-out view at position 0 is used only if its height is positive;
                    // otherwise the height is estimated as rv.height divided by itemCount, capped
                    // at 10. For example, a 1000 px list with 4 items gives 250.
                    val itemHeight = firstChild?.height?.takeIf { it > 0 } ?: (rv.height / minOf(10, if (adapter.itemCount > 0) adapter.itemCount else 10))
                    // Offset from the top that places the row's middle at the list's middle:
                    // 1000/2 - 250/2 = 375.
                    val offset = (rv.height / 2) - (itemHeight / 2)
                    lm.scrollToPositionWithOffset(position, offset)
                }
            }

            1 -> {
                owner.playListInfoTextView?.visibility = View.INVISIBLE
                owner.playListViewTextView?.visibility = View.INVISIBLE
            }

            2 -> {
                owner.closeSearchView()
            }

            3 -> {
                val tracker = owner.selectionTracker
                // Selection keys are converted to Int here, before the launch.
                val selectedIds = tracker?.selection?.map { it.toInt() }
                CoroutineScope(
                    Dispatchers.IO
                ).launch(
                    owner.launchContext,
                    block = { QueueSelectionTask(
                        selectedIds as List<Int>
                    )() }
                )
            }

            4 -> {
                val tracker = owner.selectionTracker
                val selectedIds = tracker?.selection?.map { it.toInt() }
                CoroutineScope(Dispatchers.IO).launch(
                    owner.launchContext,
                    block = { PlayNextSelectionTask(
                        selectedIds as List<Int>,
                        owner
                    )() }
                )
            }

            5 -> {
                val tracker = owner.selectionTracker
                val selectedIds = tracker?.selection?.map { it.toInt() }
                CoroutineScope(Dispatchers.IO).launch(
                    owner.launchContext,
                    block = { loadFilesInChunksCoroutine(
                        selectedIds as List<Int>,
                        owner
                    ) }
                )
            }

            6 -> {
                val tracker = owner.selectionTracker
                val ids =
                    tracker?.selection?.map { it.toInt() }
                        ?: emptyList()
                // With no selection, or no tracker, no dialog is shown; the callback closes
                // search.
                if (ids.isNotEmpty()) {
                    val activity = owner.activity
                    (activity as? MainActivity)?.showDeleteDialog(
                        ids, owner.playListId,
                        { owner.closeSearchView() }
                    )
                }
            }

            else -> {
                // The progress dialog holder gets the fragment's context on the click thread,
                // before the removal task is launched.
                MainActivity.progressDialogHolder.set(owner.requireContext())
                CoroutineScope(Dispatchers.IO).launch(owner.launchContext) { RemoveFromPlaylistTask(owner)() }
            }
        }
    }

}
