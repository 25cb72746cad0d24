package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.withContext

class SearchResultAlbumLoader(
    val albumArtist: AlbumArtistFragment,
    val adapter: SquareAlbumsAdapter,
    val holder: SquareAlbumHolderC
) {
    suspend fun load() {
        // Reads the item at the holder's current position, which must be a SearchResults. With no
        // database, album is null.
        val album = albumArtist.database?.getAlbumDao()?.findAlbumById(
            (adapter.currentList[holder.itemPosition()] as SearchResults).a
        )
        // Only showAlbum switches context; the lookup above runs on the caller's context.
        withContext(CoroutineDispatchers.dispatcher) {
            showAlbum(album, albumArtist, holder)
        }
    }
}
