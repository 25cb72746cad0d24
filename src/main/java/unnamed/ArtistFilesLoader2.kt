/*
 * Loads the file list for the artist at the request's position and shows it in a dialog. One of
 * four DAO queries is chosen by two flags on the view holder. selectionEnabled picks album-artist
 * queries over artist queries, and cachedColor picks lookup by id (not -1) or by name (-1). The
 * query runs in the calling coroutine, and only the dialog is moved to the main thread.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtistFilesLoader2 (
        private val viewModel: ArtistAdapter.ArtistViewHolder,
        private val request: ArtistFilesArgs
) {
    suspend operator fun invoke() {

        val viewHolder                  = viewModel
        val store                          = request
        val filesType: ArrayList<FileViewModel>
        val database                        = viewHolder.database?.albumDao()
        // Both branches read the same item, store.items[store.position()], so the position must be
        // a valid index into the view holder's items.
        if (viewHolder.selectionEnabled) {
            if (viewHolder.cachedColor != -1) {
                filesType = database?.getFilesByAlbumArtistId(viewHolder.store.items[store.position()].id) as ArrayList<FileViewModel>
            } else {
                val artistName              = viewHolder.store.items[store.position()].name
                filesType = artistName?.let { database?.getFilesByAlbumArtist(it) } as ArrayList<FileViewModel>
            }
        }else{
            if (viewHolder.cachedColor != -1) {
                filesType = database?.getFilesByArtistId(viewHolder.store.items[store.position()].id) as ArrayList<FileViewModel>
            } else {
                filesType = database?.getFilesByArtistName(viewHolder.store.items[store.position()].name!!) as ArrayList<FileViewModel>
            }
        }
        // The dialog is started in a new main-thread scope, so it is not tied to the caller's
        // coroutine and is not cancelled with it.
        CoroutineScope(Dispatchers.Main).launch {
            ShowAboutFileDialog2(filesType, viewHolder)()
        }

    }
}
