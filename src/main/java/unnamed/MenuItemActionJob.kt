/*
 * Carries out a genre row's popup menu choice for a list of files. It can play or queue the
 * entries whose file_kind is FILE, delete the files in the background, or open the add-to-playlist
 * dialog. Both playback branches do nothing when the list is null. Otherwise they show a long
 * toast naming the genre at the holder's position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.MenuItem
import android.widget.Toast
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.GenresStat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun menuItemAction(
    menuItem: MenuItem,
    rawFileViewModels: List<FileViewModel>?,
    mainFragment: GenreAdapter,
    viewHolder: RecyclerView.ViewHolder
) {
    when (menuItem.itemId) {
        R.id.play -> {
            if (rawFileViewModels != null) {
                val usableFileViewModels = ArrayList<FileViewModel>()
                rawFileViewModels.forEach { fileViewModel ->
                    if (fileViewModel.file_kind == "FILE") {
                        usableFileViewModels.add(fileViewModel)
                    }
                }
                // An empty filtered list skips playback, but the toast below is still shown.
                if (usableFileViewModels.isNotEmpty()) {
                    MyApplication.playerService?.play(usableFileViewModels)
                }
                Toast.makeText(
                    mainFragment.context, "Added to quee: " +
                            (mainFragment.currentList.get(viewHolder.bindingAdapterPosition) as GenresStat).genre_name,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        R.id.add_to_quee -> {
            if (rawFileViewModels != null) {
                var i = 0

                // Unlike play, each FILE entry is queued on its own as soon as it is found.
                while (i < rawFileViewModels.size) {
                    if (rawFileViewModels.get(i).file_kind == "FILE") {
                        MyApplication.playerService?.addToQueue(rawFileViewModels.get(i))
                    }
                    i++
                }
                Toast.makeText(
                    mainFragment.context, "Added to quee: " +
                            (mainFragment.currentList.get(viewHolder.bindingAdapterPosition) as GenresStat).genre_name,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        R.id.delete -> {
            // The row is disabled and made unclickable before deletion starts, so it cannot be
            // tapped again while deleteFiles runs on the IO dispatcher.
            viewHolder.itemView.setEnabled(false)
            viewHolder.itemView.isClickable = false

            // Errors thrown inside the background deletion go to the adapter's exceptionHandler.
            CoroutineScope(Dispatchers.IO).launch(
                mainFragment.launchContext
            ) {
                deleteFiles(rawFileViewModels, mainFragment)
            }
        }
        R.id.add_playlist -> {
            // The cast needs rawFileViewModels to be a non-null ArrayList. The dialog is shown
            // through the hosting MainActivity's fragment manager with the tag about_file.
            val dialog = AddTracksToPlaylistDialog.newInstance(rawFileViewModels as ArrayList<FileViewModel>)
            val fragmentManager = (mainFragment.context as MainActivity).supportFragmentManager
            dialog.show(fragmentManager, "about_file")
        }
    }
}

/** Asks, on the main thread, whether to delete the files from the library or from the cloud too. */
private suspend fun deleteFiles(files: List<FileViewModel>?, adapter: GenreAdapter) =
    withContext(Dispatchers.Main) { (adapter.context as MainActivity).showDeleteConfirmation(files.orEmpty().map { it.fId }, null, null) }
