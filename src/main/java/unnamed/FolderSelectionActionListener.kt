package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The value of action picks the behaviour. 2 passes the selection to MainActivity. 3 queues the
 * selected tracks, 4 plays them next and any other value plays them.
 */
class FolderSelectionActionListener(
    val owner: FileBrowserFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = owner
        when (action) {
            2 -> {
                val selectedIds = fragment.selectionTracker?.selection
                val selectedList = if (selectedIds != null) ArrayList(selectedIds.map { it.toInt() }) else null
                // An empty selection does nothing: nothing is passed on and no coroutine starts.
                if (selectedList != null && !selectedList.isEmpty()) {
                    val parent = fragment.activity
                    val activity = parent as? MainActivity
                    if (activity != null) {
                        val callback = FolderSelectionBarListener(fragment, activity.mainViewpager, 0)
                        // This call only happens when the fragment is attached to a MainActivity.
                        // Otherwise the click is ignored.
                        activity.showDeleteDialog(selectedList, null) { callback.onClick(null) }
                    }
                }
            }
            3 -> {
                val selectedIds2 = fragment.selectionTracker?.selection
                val selectedList2 = if (selectedIds2 != null) ArrayList(selectedIds2.map { it.toInt() }) else null
                if (selectedList2 != null && !selectedList2.isEmpty()) {
                    // The view lifecycle scope cancels the job when the fragment's view is
                    // destroyed. Reading viewLifecycleOwner while there is no view throws
                    // IllegalStateException.
                    // The ids are mapped into a new ArrayList, so the coroutine works on a list
                    // built at click time.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { QueueSelectionTask(selectedList2)() }
                }
            }
            4 -> {
                val selectedIds3 = fragment.selectionTracker?.selection
                val selectedList3 = if (selectedIds3 != null) ArrayList(selectedIds3.map { it.toInt() }) else null
                if (selectedList3 != null && !selectedList3.isEmpty()) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { PlayNextSelectionTask(selectedList3)() }
                }
            }
            else -> {
                val selectedIds4 = fragment.selectionTracker?.selection
                val selectedList4 = if (selectedIds4 != null) ArrayList(selectedIds4.map { it.toInt() }) else null
                if (selectedList4 != null && !selectedList4.isEmpty()) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { LoadTracksCoroutine(fragment, selectedList4).load() }
                }
            }
        }
    }
}
