package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Kind 12, a tap on FileListAdapter's file row (none while files are selected): a folder in the list opens, a file plays the list's files from it. */
class FileRowClickListener(val adapter: FileListAdapter, val item: FileListItem, val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While files are selected a tap adds to the selection (the tracker) instead.
        if (adapter.selectionTracker?.hasSelection() == true) return
        val file = item.model
        if (file.file_kind != "FILE") return adapter.browser.open(file)
        val files = adapter.currentList.map { (it as FileListItem).model }.filter { it.file_kind == "FILE" }
        QueueStarter.startPlayback(files.indexOf(file), file.file_name, files)
    }
}
