/*
 * The main-thread part of resultAlbumLookup: hands the album read for a search result, possibly
 * null, to the search screen's showAlbum.
 */
package unnamed

import app.beer.model.Album
import kotlinx.coroutines.CoroutineScope

class AlbumLookupWork(private val album: Album?, private val fragment: SearchFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.showAlbum(album)
}
