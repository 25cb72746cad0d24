/*
 * Looks up the album of the player's current track and then opens it with AlbumInfoOpener on the
 * main dispatcher, along with the given model and queue dialog.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PlayerFragment.loadAlbumForPlayer( model: FileViewModel, holder: QueueDialogFragment) {
        // If there is no current track, album id, database or DAO, album stays null and the opener
        // is still called with null.
        val album = currentTrack?.albumId?.toInt()?.let { MyApplication.database?.albumDao()?.findAlbumById(it) }
        withContext(Dispatchers.Main) {
            AlbumInfoOpener(album, model, holder).open()
        }
    }
