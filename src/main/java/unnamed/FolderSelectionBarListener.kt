/*
 * Handles clicks on a selection bar, choosing the action from the mode fixed at construction: mode
 * 0 clears the owner fragment's selection and re-enables viewpager input, and other modes turn the
 * selected keys into Int ids and run TagEditSelectionTask on them in a coroutine.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope

import app.beer.MainActivity
import app.beer.fragments.MainViewpager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 leaves selection mode. Any other mode opens the tag editor on the selected tracks.
 */
class FolderSelectionBarListener(
    val owner: FileBrowserFragment, val viewpager: MainViewpager?, val mode: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                owner.webdavEnabled = false
                owner.selectionTracker?.clearSelection()
                viewpager?.enableUserInput()
                if (!owner.webdavEnabled) {
                    val eq = owner.activity as MainActivity
                    eq.showSelectView(null)
                }
            }

            else -> {
                // Without a selection tracker there is nothing to edit, so the click is ignored.
                val selectionTracker =
                    owner.selectionTracker
                        ?: return
                val ids: List<Int>? = if (selectionTracker.selection != null) {
                    selectionTracker.selection.map { i ->
                        i.toInt()
                    }
                } else {
                    null
                }

                // A null or empty id list skips the task, and the IO coroutine is tied to the
                // fragment's view lifecycle, so it is cancelled when that view is destroyed.
                if (!ids.isNullOrEmpty()) {
                    owner.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { TagEditSelectionTask(ids, owner.activity as MainActivity)() }
                }
            }
        }
    }
}
