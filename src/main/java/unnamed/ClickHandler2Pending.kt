/*
 * The kinds of ClickHandler2 whose screens or classes are not built, moved out word for word; kind 6
 * (the Folders add-tab control) stands in ClickHandler2.kt. It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.DialogFragment
import app.beer.MainActivity
import app.beer.fragments.playlists.PlayListFrag
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one click action picked by caseIndex and casts target to the type that action expects, so a
 * caseIndex paired with the wrong kind of target throws a ClassCastException. Kinds 0 and 11 set
 * the static NewPlaylistDialog.onPlaylistCreated just before showing a new dialog, so the most
 * recent setting decides which callback runs. Kinds 4 and 13 start Dispatchers.IO coroutines under
 * a Job owned by the target, so cancelling that Job cancels them. Any caseIndex that is not
 * listed, including 6, falls to the last branch.
 */
class ClickHandler2Pending(val caseIndex: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as AddToPlaylistDialog
                val dialog = NewPlaylistDialog()
                dialog.setCaller(fragment)
                // The callback is stored in a static field on NewPlaylistDialog, not on this
                // dialog, and is set before show so it is in place when the dialog reports a new
                // playlist.
                NewPlaylistDialog.onPlaylistCreated = PlaylistCallbacks(0)
                val manager = fragment.fragmentManager
                // The fragment manager is null while the fragment is detached, and in that case no
                // dialog is shown.
                if (manager != null) {
                    dialog.show(manager, "myDialog")
                }
            }
            1 -> {
                val fragment = target as AlbumArtistFragment
                // The selected chart id is read as a nullable Int, and nothing opens while no
                // chart is selected.
                val value = fragment.getChartViewModel().selectedChartId.value as Int?
                if (value != null) {
                    val host = fragment.navigationHost!!
                    // openPlaylist takes the id as a Long, so for example 42 becomes 42L.
                    val chartId = value.toLong()
                    val title = fragment.chartTitle
                    val image = fragment.chartImage
                    (host as MainActivity).openPlaylist(fragment, chartId, 8, title, image, "ChartPlaylist", 200, null, null)
                }
            }
            2 -> {
                val dialog = target as ChangeImageDialog
                val intent = Intent()
                intent.setType("image/*")
                intent.setAction("android.intent.action.GET_CONTENT")
                dialog.imagePicker.launch(intent)
            }
            3 -> {
                val delegate = target as ClearTextEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    // Called after clearing so the end icon matches the now-empty text.
                    delegate.refreshIconState()
                }
            }
            4 -> {
                val dialog = target as DownloadLinksDialog
                // Both inputs are copied to strings before the task starts, so the background task
                // reads plain values instead of views.
                dialog.firstInputText = (dialog.binding!!.firstInput as TextInputEditText).text.toString()
                dialog.secondInputText = (dialog.binding!!.secondInput as TextInputEditText).text.toString()
                dialog.progressBar.visibility = View.VISIBLE
                dialog.formView?.visibility = View.GONE
                // dialog.job is the launch context, so cancelling that Job stops the task.
                CoroutineScope(Dispatchers.IO).launch(dialog.job) { DownloadLinksTask(dialog).invoke() }
            }
            5 -> (target as FadeState).handleClick()
            7 -> {
                val progressView = target as HighlightProgressView
                // The flag is flipped before the listener runs, so the listener receives the new
                // state: if it was false, true is passed.
                progressView.highlighting = !progressView.highlighting
                val listener = progressView.onProgressClickListener
                if (listener != null) {
                    val highlighting = progressView.highlighting
                    (listener as BlockProgressClickListener).block.invoke(highlighting)
                }
            }
            8 -> {
                // This call never returns normally.
                (target as UnsupportedActionScreen).throwUnsupported()
                throw NullPointerException()
            }
            9 -> {
                val adapter = target as FileAdapter
                adapter.optionsDialog?.close()
            }
            10 -> {
                val delegate = target as PasswordToggleEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor end is saved before the transformation swap and restored
                    // afterwards only when it is non-negative.
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.editText
                    // An active PasswordTransformationMethod means the text is masked, so removing
                    // it reveals the text. Any other state masks it again.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }
            11 -> {
                val fragment = target as PlayListFrag
                val dialog: DialogFragment = NewPlaylistDialog()
                NewPlaylistDialog.onPlaylistCreated = FragmentCallbacks(13, fragment)
                val manager = fragment.fragmentManager
                if (manager != null) {
                    dialog.show(manager, "myDialog")
                }
            }
            12 -> {
                val holder = target as SelectionViewHolder
                // The value -1 is RecyclerView's NO_POSITION, which means the holder is not bound,
                // and such taps are ignored.
                val position = holder.adapterPosition
                if (position != -1) {
                    val adapter = holder.parentAdapter
                    val previous = adapter.selectedPosition
                    // Tapping the row that is already selected does nothing.
                    if (position != previous) {
                        adapter.selectedPosition = position
                        // Both rows are redrawn; for example, moving the selection from row 2 to
                        // row 5 refreshes row 2 and then row 5.
                        adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        val id = (adapter.items[position] as SelectionItem).id
                        adapter.onItemSelected.invoke(id)
                    }
                }
            }
            13 -> {
                val fragment = target as TrackTagEditorFragment
                val context = fragment.context
                val progress = fragment.progressDialog
                if (context != null) {
                    progress.show(context)
                }
                // In batch mode one coroutine per selected track id is launched, and all of them
                // share saveJob.
                val batchEdit = fragment.isBatchEdit
                val job = fragment.saveJob
                if (batchEdit) {
                    // savedTracks starts as an empty list before any save coroutine runs.
                    fragment.savedTracks = ArrayList()
                    val last = fragment.selectedTrackIds!!.size - 1
                    // With 3 ids the loop runs over indices 0, 1 and 2; an empty list gives the
                    // range 0..-1, which runs no iteration.
                    for (index in 0..last) {
                        val trackId = fragment.selectedTrackIds!![index]
                        CoroutineScope(Dispatchers.IO).launch(job) { BatchTagSaveTask(fragment, trackId).invoke() }
                    }
                    progress.dialog?.dismiss()
                } else {
                    fragment.savedTracks = ArrayList()
                    CoroutineScope(Dispatchers.IO).launch(job) { TagSaveTask(fragment).invoke() }
                }
            }
            else -> {
                val fragment = target as UnlockDialogFragment
                // The dialog is null when no dialog is showing, and then nothing is dismissed.
                fragment.dialog?.dismiss()
                fragment.activity as MainActivity
            }
        }
    }
}
