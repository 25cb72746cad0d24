/*
 * Handles popup menu clicks on a playlist row, with the mode fixed by which constructor built the
 * listener. Mode 0 serves queueing, deleting, picking a file for, playing, renaming and exporting
 * the row's playlist; mode 1 serves only queueing, playing and exporting. Database and file work
 * runs in fresh IO coroutines, and playback hops back to the main thread to reach the activity's
 * player service.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PlaylistAdapter.ItemViewHolder

// mode 1 comes from (fragment, adapter, viewHolder), mode 0 from (fragment, viewHolder, adapter)
class PlaylistMenuListener private constructor(
    val mode: Int,
    val fragment: PlayListFrag,
    val adapter: PlaylistAdapter,
    val viewHolder: ItemViewHolder,
) : PopupMenu.OnMenuItemClickListener {

    constructor(
        fragment: PlayListFrag,
        adapter: PlaylistAdapter,
        viewHolder: ItemViewHolder
    ) : this(1, fragment, adapter, viewHolder)

    constructor(
        fragment: PlayListFrag,
        viewHolder: ItemViewHolder,
        adapter: PlaylistAdapter
    ) : this(0, fragment, adapter, viewHolder)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val fragment = fragment
                val adapter = adapter
                // Rows are looked up by the holder's current position in this snapshot of the
                // adapter's list; delete and rename index it directly, while load uses getOrNull
                // and keeps the old selected id when the row is gone.
                val store = adapter.currentList
                when (item.itemId) {
                    R.id.add_to_quee -> {
                        CoroutineScope(Dispatchers.IO).launch { enqueuePlaylist(fragment, adapter, viewHolder) }
                    }
                    R.id.delete -> {
                        // The id is read before launching, so the IO coroutine deletes that
                        // playlist even if the list changes meanwhile.
                        val getPlaylistId = (store[viewHolder.position()] as PlayListWithCount).fId
                        CoroutineScope(Dispatchers.IO).launch {
                            MyApplication.database.getAlbumDao().deletePlaylist(getPlaylistId)
                        }
                    }
                    R.id.load -> {
                        val intent = Intent()
                        intent.type = "*/*"
                        // Any MIME type is allowed; the picked content reaches the fragment's
                        // result launcher callback, with the playlist id already stored in its
                        // view model.
                        intent.action = "android.intent.action.GET_CONTENT"
                        (store.getOrNull(viewHolder.position()) as PlayListWithCount?)?.fId?.let {
                            fragment.viewModel.selectedPlaylistId = it
                        }
                        fragment.resultLauncher.launch(intent)
                    }
                    R.id.play -> {
                        toPlayer(true)
                    }
                    R.id.rename -> {
                        // The current name comes from the row's text view, not from the list item,
                        // and both are passed to the dialog as arguments.
                        val playlistName = viewHolder.playlistName.text.toString()
                        val playListId = (store[viewHolder.position()] as PlayListWithCount).fId
                        val renameDialog = AddPlaylistDialogFragment()
                        val renameBundle = Bundle()
                        renameBundle.putLong("playlist_id", playListId)
                        renameBundle.putString("playlist_name", playlistName)
                        renameDialog.arguments = renameBundle
                        // Without a fragment manager the dialog is never shown.
                        fragment.fragmentManager?.let { renameDialog.show(it, "myDialog") }
                    }
                    R.id.save -> save()
                }
                // Returning false for every item tells PopupMenu the click was not consumed.
                return false
            }
            else -> {
                when (item.itemId) {
                    R.id.add_to_quee -> CoroutineScope(Dispatchers.IO).launch { enqueuePlaylist(fragment, adapter, viewHolder) }
                    R.id.play -> toPlayer(true)
                    R.id.save -> save()
                }
                return false
            }
        }
    }

    /** The playlist of the clicked row, or null when the row is gone. */
    private fun rowPlaylist() = adapter.currentList.getOrNull(viewHolder.position()) as PlayListWithCount?

    /**
     * Reads the row's tracks off the main thread, then on it either plays them in place of the
     * queue or appends them to it.
     */
    private fun toPlayer(play: Boolean) {
        // Quietly returns when the row is gone or the host activity is not a MainActivity.
        val id = rowPlaylist()?.fId ?: return
        val activity = fragment.activity as MainActivity? ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val files = ArrayList(MyApplication.database.getAlbumDao().getFilesInPlaylist(id))
            withContext(Dispatchers.Main) {
                // A missing player service drops the tracks without error.
                if (play) activity.playerService?.play(files) else files.forEach { activity.playerService?.enqueue(it) }
            }
        }
    }

    /** Exports the row's playlist entries to Downloads/CloudTunes and shows the file's path or the error. */
    private fun save() {
        val row = rowPlaylist() ?: return
        // The row is captured on the main thread before the export coroutine starts.
        CoroutineScope(Dispatchers.IO).launch { exportPlaylist(row.fId, fragment, row.playlist_name, AlbumItem(0), adapter) }
    }
}
