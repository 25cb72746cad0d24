/*
 * Reads the Album whose fId matches the SearchResults item at the holder's adapter position, then
 * runs AlbumInfoLambda on the main dispatcher with it, possibly null; a non-SearchResults item
 * throws ClassCastException.
 */
package unnamed

import app.beer.model.Album
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumLookup(
    private val fragment: AlbumArtistFragment2,
    private val adapter: SquareAlbumsAdapter,
    private val holder: SquareAlbumHolderB
) {
    suspend fun lookup() {
        val album: Album? = fragment.database?.getAlbumDao()
            ?.getAlbum((adapter.currentList[holder.position] as SearchResults).fId)
        withContext(Dispatchers.Main, AlbumInfoLambda(album, fragment, holder, null) as suspend CoroutineScope.() -> Unit)
    }
}
