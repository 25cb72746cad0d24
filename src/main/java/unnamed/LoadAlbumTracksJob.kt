/*
 * Loads the files for the given song ids, then passes the list, which is null without a database,
 * to loadAlbumTracksBody on the main dispatcher.
 */
package unnamed

import app.beer.model.FileViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumArtistFragment.loadAlbumTracksJob(
    allSongIDs: ArrayList<Int>) {
    val f = database?.fileDao()
    val fileList = f?.getFilesByIds(allSongIDs) as ArrayList<FileViewModel>?
    withContext(Dispatchers.Main) {
        loadAlbumTracksBody(this@loadAlbumTracksJob, fileList)
    }
}
