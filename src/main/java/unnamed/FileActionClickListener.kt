/*
 * Handles the select-mode action buttons of LibraryAlbumFragment, reading its selectionTracker,
 * adapter and exceptionHandler. Every action except leaving select mode turns the selected keys
 * into Int ids and launches work on the IO dispatcher. The tag, play-next and play actions first
 * keep only the ids of files in the adapter's current list. Deleting leads back into this class,
 * so a finished delete also leaves select mode.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * caseId picks the action: 0 leaves select mode, 1 offers to delete the selection, 2 edits its tags, 3 queues it,
 * 4 plays it next, and any other value plays it.
 */
class FileActionClickListener (private val owner: LibraryAlbumFragment, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        owner.run {
            when (caseId) {
                0 -> run {
                    selectMode = false
                    selectionTracker?.clearSelection()
                    if (!selectMode) {
                        (activity as MainActivity).showSelectView(null)
                    }
                }
                1 -> run {
                    // The task runs on the IO dispatcher with exceptionHandler merged into the
                    // launch context; the delete dialog shows on Main.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        // An empty selection shows no dialog. The callback given to
                        // showDeleteDialog builds a caseId 0 listener, which clears the selection
                        // and leaves select mode.
                        val ids = this@FileActionClickListener.owner.selectionTracker?.selection?.map { it.toInt() } ?: emptyList()
                        if (ids.isNotEmpty()) withContext(Dispatchers.Main) { (activity as MainActivity).showDeleteDialog(ids, null) { FileActionClickListener(this@FileActionClickListener.owner, 0).onClick(null) } }
                    }
                }
                2 -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    // Keep the ids of the listed files that are currently selected
                    val lastIndex = adapter?.currentList?.let { it.size - 1 } ?: 0
                    // An empty list gives the range 0..-1 and no passes. A null list gives one
                    // pass in which every lookup is null, so nothing is added.
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.currentList?.get(i)?.fId)) {
                            // Ids are collected in adapter list order, not in selection order.
                            adapter?.currentList?.get(i)?.let { selectedFiles.add(it.fId) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        TagEditSelectionTask(selectedFiles, activity as MainActivity)()
                    }
                }
                3 -> run {
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        // Queues the raw selection without matching it against the adapter list; a
                        // null tracker or selection queues an empty list.
                        QueueSelectionTask(selectionTracker?.selection?.map { it.toInt() } ?: emptyList())()
                    }
                }
                4 -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    // Same filtering as the tag action: e.g. selection {3, 9} over a list holding
                    // 9 and 5 yields [9].
                    val lastIndex = adapter?.currentList?.let { it.size - 1 } ?: 0
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.currentList?.get(i)?.fId)) {
                            adapter?.currentList?.get(i)?.let { selectedFiles.add(it.fId) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        PlayNextSelectionTask(selectedFiles)()
                    }
                }
                else -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    val lastIndex = adapter?.currentList?.let { it.size - 1 } ?: 0
                    // Same filtering as the tag and play-next actions, so only files visible in
                    // the current list are played.
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.currentList?.get(i)?.fId)) {
                            adapter?.currentList?.get(i)?.let { selectedFiles.add(it.fId) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        PlaySelectionTask(selectedFiles)()
                    }
                }
            }
        }
    }
}
