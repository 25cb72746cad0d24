/*
 * Handles a menu choice on a genre row. The row's files can be queued or played, passed to the
 * add-to-playlist dialog, or removed from the adapter's initial and filtered lists on a background
 * coroutine.
 */
package unnamed

import android.view.MenuItem
import android.widget.Toast

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun GenreAdapter.handleMenuAction(
        item: MenuItem,
        files: ArrayList<FileViewModel>?,
        handler: InitialFileListAction
    ) {
        when (item.itemId) {

            // Only entries whose type is "FILE" are queued, with one addToQueue call per file. The
            // toast names the genre at the row's current adapter position.
            R.id.add_to_quee -> {
                files?.let {
                    for (index in files.indices) {
                        if (files[index].type == "FILE") MyApplication.playerService?.addToQueue( files[index]
                        )
                    }
                    Toast.makeText(context,"Added to quee: ${genreStats.values[handler.adapterPosition].name}", Toast.LENGTH_LONG).show()
                }
            }
            R.id.add_playlist -> {
                AddToPlaylistDialog.newInstance(files as ArrayList<FileViewModel>).show((context as MainActivity).supportFragmentManager, "about_file")

            }
            R.id.play -> {
                    // Uses the same "FILE" filter to build a fresh list and hands it to playFiles
                    // in a single call, which is skipped when nothing matched.
                    files?.let {val list = ArrayList<FileViewModel>()
                        for (index in files.indices) {
                            if (files[index].type == "FILE") list.add(files[index])
                        }
                        if (list.isNotEmpty())  MyApplication.playerService?.playFiles(list)
                        Toast.makeText(context,"Added to quee: ${genreStats.values[handler.adapterPosition].name}", Toast.LENGTH_LONG).show()
                    }
                }

            R.id.delete -> {
                // The row is disabled and made unclickable before the removal is launched.
                handler.itemView.isEnabled = false
                handler.itemView.isClickable = false
                // The removal runs in a new scope on the IO dispatcher, and exceptionHandler
                // receives any failure.
                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    files?.let {
                        // An entry is removed when its realTrackFile path equals any path in
                        // files. For example, files at paths a and b remove every list entry at a
                        // or b. An entry with no track file has a null path and is removed if any
                        // file in files also has a null path.
                        _initialFileList.removeAll { item ->
                            item.realTrackFile?.filePath in it.map { it.realTrackFile?.filePath }
                        }
                    }
                    files?.let {
                        _filteredFileList.removeAll { item ->
                            item.realTrackFile?.filePath in it.map { it.realTrackFile?.filePath }
                        }
                    }
                }}
        }
    }
