/*
 * Fetches the album for the search result at a holder's position from the local database and
 * passes it to loadAlbumBlock on the main thread. The album is null when the fragment has no
 * context.
 */
package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultAlbumLoader(
    val albumArtist: AlbumArtistFragment,
    val adapter: SquareAlbumsAdapter,
    val holder: SquareAlbumHolderC
) {
    suspend fun load() {
        // The item at the holder's position must be a SearchResults, or the cast throws
        // ClassCastException.
        val album = albumArtist.context?.applicationContext?.let { DatabaseProvider.getDatabase(it) }?.getAlbumDao()?.getAlbum(
            (adapter.currentList[holder.bindingAdapterPosition] as SearchResults).fId
        )
        // Only loadAlbumBlock switches context; the lookup above runs on the caller's context.
        withContext(Dispatchers.Main) {
            loadAlbumBlock(album, albumArtist, holder)
        }
    }
}
