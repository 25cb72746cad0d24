/*
 * Fetches the current track's album from the database and hands it to loadAlbumTask on the main
 * thread; a missing track, album id or database yields null.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumLoader(
    private val viewModel: FileViewModel,
    private val host: QueueFragment
) {

    suspend fun load() {
        val dao = MyApplication.H?.fileDao()
        val albumId = PlayerFragment.currentTrack?.mAlbumID
        val album = albumId?.let { dao?.getAlbumById(it.toInt()) }
        withContext(Dispatchers.Main) { loadAlbumTask(album, viewModel, host) }
    }
}
