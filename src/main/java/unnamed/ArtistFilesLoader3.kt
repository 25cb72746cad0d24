/*
 * Fetches the files of the artist at args.artistPosition() from the album DAO, then passes them to
 * updateArtistFiles in a new coroutine on the main thread.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 suspend fun loadArtistFiles(adapter: ArtistAdapter, args: ArtistFilesArgs) {
    // selectionEnabled chooses the album-artist queries over the plain artist queries. In each
    // branch, a cachedColor of exactly -1 switches the lookup from artist id to artist name, and
    // null or any other value uses the id.
    val list = if (adapter.selectionEnabled) {
        if (adapter.cachedColor == null || adapter.cachedColor != -1) {
            adapter.database?.albumDao?.getFilesByAlbumArtistId(
                adapter.store.artists[args.artistPosition()].id
            )
        } else {
            val albumArtist = adapter.store.artists[args.artistPosition()].name
            if (albumArtist != null) {
                adapter.database?.albumDao?.getFilesByAlbumArtist(albumArtist)
            } else
                null
        }
    } else {
        if (adapter.cachedColor == null || adapter.cachedColor != -1) {
            adapter.database?.albumDao?.getFilesByArtistId(
                adapter.store.artists[args.artistPosition()].id
            )
        } else
            adapter.database?.albumDao?.getFilesByArtistName(
                adapter.store.artists[args.artistPosition()].name!!
            )
    }
    val files = list as ArrayList<FileViewModel>
    CoroutineScope(Dispatchers.Main).launch {
        updateArtistFiles(files, adapter, args)
    }
}
