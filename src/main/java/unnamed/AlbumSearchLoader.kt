/*
 * Looks up the album for a search result's id through the fragment's database, then passes it, or
 * null when there is no database, to AlbumResultHandler on the main dispatcher.
 */
package unnamed

import app.beer.model.Album
import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumSearchLoader(val result: Any, val fragment: SearchFragment) {

    suspend operator fun invoke() {
        // result must be a SearchResults, or this cast throws ClassCastException.
        val albumId = (result as SearchResults).id
        val dao = fragment.database?.albumDao()
        val album: Album? = if (dao != null) dao.findAlbum(albumId) else null
        withContext(Dispatchers.Main) { AlbumResultHandler(album, fragment).invoke() }
    }
}
