package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The artist page's selection bar buttons, acting on the selected tracks: 0 deletes them (after
 * MainActivity's confirmation), 1 opens the tag editor, 2 offers to add them to a playlist.
 */
class SelectionActionListener(private val fragment: ArtistInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val ids = fragment.selectionTracker?.selection?.map { it.toInt() } ?: return
        if (ids.isEmpty()) return
        val activity = fragment.activity as? MainActivity ?: return
        if (kind == 0) {
            activity.showDeleteConfirmation(ids, null) { fragment.selectionTracker?.clearSelection() }
            return
        }
        if (kind != 1) {
            fragment.lifecycleScope.launch(Dispatchers.IO) { saveFilesTask(fragment, ids) }
            return
        }
        fragment.lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                ArrayList(DatabaseProvider.getDatabase(activity).fileDao().getFilesByIds(ids).filterIsInstance<FileViewModel>())
            }
            activity.openTrackTagEditor(files)
        }
    }
}
