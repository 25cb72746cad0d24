/*
 * Loads the album matching a search result's id from the owner's database, then shows it on the
 * main thread.
 */
package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAlbumLoader(private val searchResults: Any, private val owner: CloudSearchFragment) {
    suspend fun invoke() {
        val albumId = (searchResults as SearchResults).id
        // Null when the owner has no database.
        val album = owner.database?.albumDao()?.getAlbum(albumId)

        withContext(Dispatchers.Main) {
            owner.showAlbum(album)
        }
    }
}
