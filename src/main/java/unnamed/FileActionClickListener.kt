package unnamed

import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * caseId picks the action: 0 leaves select mode, 1 removes, 2 hides, 3 loads, 4 deletes the
 * category, and any other value deletes drive files.
 */
class FileActionClickListener (private val owner: AlbumInfoFragment, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        owner.run {
            when (caseId) {
                0 -> run {
                    selectMode = false
                    selectionTracker?.clearSelection()
                    // selectMode was just set to false, so this branch always runs.
                    if (!selectMode) {
                        (activity as MainActivity).showSelectView(null)
                    }
                }
                1 -> run {
                    // The task runs on the IO dispatcher with viewScope merged into the launch
                    // context.
                    CoroutineScope(Dispatchers.IO).launch(viewScope) {
                        RemoveFilesTask(this@FileActionClickListener.owner).run()
                    }
                }
                2 -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    // Keep the ids of the listed files that are currently selected
                    val lastIndex = adapter?.differ?.currentList?.let { it.size - 1 } ?: 0
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.differ?.currentList?.get(i)?.fileId)) {
                            adapter?.differ?.currentList?.get(i)?.let { selectedFiles.add(it.fileId) }
                        }
                    }
                    // selectedFiles follows list order, and selected ids that are not in the list
                    // are dropped.
                    CoroutineScope(Dispatchers.IO).launch(viewScope) {
                        HideFilesTask(this@FileActionClickListener.owner, selectedFiles).run()
                    }
                }
                3 -> run {
                    CoroutineScope(Dispatchers.IO).launch(viewScope) {
                        LoadFilesTask(this@FileActionClickListener.owner).run()
                    }
                }
                4 -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    // Same filtering as the hide action: e.g. selection {3, 9} over a list holding
                    // 9 and 5 yields [9].
                    val lastIndex = adapter?.differ?.currentList?.let { it.size - 1 } ?: 0
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.differ?.currentList?.get(i)?.fileId)) {
                            adapter?.differ?.currentList?.get(i)?.let { selectedFiles.add(it.fileId) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch(viewScope) {
                        DeleteCategoryTask(this@FileActionClickListener.owner, selectedFiles).run()
                    }
                }
                else -> run {
                    val selectedIds = selectionTracker?.selection?.map { it.toInt() } as List<Int>
                    val selectedFiles = ArrayList<Int>()
                    val lastIndex = adapter?.differ?.currentList?.let { it.size - 1 } ?: 0
                    for (i in 0..lastIndex) {
                        if (selectedIds.contains(adapter?.differ?.currentList?.get(i)?.fileId)) {
                            adapter?.differ?.currentList?.get(i)?.let { selectedFiles.add(it.fileId) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch(viewScope) {
                        DeleteDriveFilesTask(this@FileActionClickListener.owner, selectedFiles).run()
                    }
                }
            }
        }
    }
}
