package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A click that kind tells apart. 5: the download links dialog's search button searches the mp3
 * sites again for the title and artist typed in (ClearCacheCoroutine), its list waiting meanwhile.
 * 10: FileListAdapter's back row goes up to the folder opened before.
 */
class RowClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        if (kind == 10) return (target as FileListAdapter).browser.handleBack()
        val dialog = target as DownloadLinksDialog
        dialog.titleText = dialog.binding!!.titleInput.text.toString()
        dialog.artistText = dialog.binding!!.artistInput.text.toString()
        dialog.progressBar.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch(block = ClearCacheCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
